package id.co.fenbetec.absenku.util

/**
 * The business-trip (SPPD) screens name their action so; it is the app's CrudAction, which their
 * presenters hold.
 */
typealias Action = app.util.CrudAction
