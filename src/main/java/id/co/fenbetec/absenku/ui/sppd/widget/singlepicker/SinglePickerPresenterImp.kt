/*
 * Every request goes through load, which uses the stored list type and query and skips further
 * pages once one came back empty. search resets the query, the end flag and the view's list and
 * scroll listener before asking for page 1. On each page, the opener's current choice is matched
 * by ID and marked.
 */
package id.co.fenbetec.absenku.ui.sppd.widget.singlepicker

import app.data.repository.UserRepository
import app.rx.scheduler.SchedulerProvider
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.ui.base.BasePresenterImp
import id.co.fenbetec.absenku.util.TypeMasterSppd
import javax.inject.Inject

/**
 * Pages through one business-trip (SPPD) reference list for SinglePickerActivity: a search (or
 * the first load) starts again from page 1 with an emptied list; each further page is asked for
 * by the list's scroll listener until a page comes back empty.
 */
class SinglePickerPresenterImp @Inject constructor(
    private val userRepository: UserRepository,
    schedulerProvider: SchedulerProvider
) : BasePresenterImp<SinglePickerView>(schedulerProvider), SinglePickerPresenter {

    private var typeOfMaster = TypeMasterSppd.TYPE_CITY
    private var selected: SinglePickerListAbs? = null
    private var query = ""
    private var endReached = false

    override fun setTypeOfMaster(typeOfMaster: TypeMasterSppd) {
        this.typeOfMaster = typeOfMaster
    }

    override fun setSelected(selected: SinglePickerListAbs?) {
        this.selected = selected
    }

    override fun loadCities() = search("")

    override fun refresh() = search(query)

    override fun search(query: String) {
        this.query = query
        // Reset so a new query can page again after an earlier one reached its end.
        endReached = false
        view.clearData()
        // The load-more listener is removed and set up again so that scrolling starts over with
        // the new list.
        view.removeLoadMore()
        view.setupLoadMore()
        load(1)
    }

    override fun loadMore(page: Int) {
        if (!endReached) load(page)
    }

    private fun load(page: Int) {
        disposables.add(userRepository.fetchReference(typeOfMaster, query, page)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { if (page == 1) view.showRefreshing() else view.showLoadMore() }
            .doFinally {
                // Both indicators are hidden whatever the outcome: data, empty page, bad status or
                // error.
                view.hideRefreshing()
                view.hideLoadMore()
            }
            .subscribe({ response ->
                if (response.status != 200) {
                    // A bad status shows the message but leaves endReached false, so later
                    // scrolling still asks for more.
                    view.showErrorMessage(response.message)
                } else if (response.data.isNullOrEmpty()) {
                    endReached = true
                    // Only an empty first page means the list itself is empty; an empty later page
                    // just ends the paging quietly.
                    if (page == 1) view.showInformation("Data Anda Kosong")
                } else {
                    val items = ArrayList<SinglePickerListAbs>(response.data)
                    // the opener's current choice comes back marked
                    selected?.let { current -> items.filter { it.getID() == current.getID() }.forEach { it.setIsCheck(true) } }
                    view.showData(items)
                }
            }, { handleError(it) }))
    }
}
