package app.data.local.dao;

/**
 * Room DAO for slider data.
 */
public interface  SliderDao {
}
