package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import app.ui.base.MvpPresenter
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.util.TypeMasterSppd

/**
 * Loads the pages of one business-trip (SPPD) reference list for SinglePickerActivity.
 */
interface SinglePickerPresenter : MvpPresenter<SinglePickerView> {
    /**
     * Set before the first load; the list asked for follows it.
     */
    fun setTypeOfMaster(typeOfMaster: TypeMasterSppd)

    fun setSelected(selected: SinglePickerListAbs?)

    /** The first page of the city list, unfiltered. */
    fun loadCities()

    /** The first page of the list matching query. */
    fun search(query: String)

    /** The first page again, with the query last searched. */
    fun refresh()

    /**
     * Asked for by the scroll listener; once a page has come back empty, further pages are ignored
     * until the next search.
     */
    fun loadMore(page: Int)
}
