/*
 * Editing runs as a chain: tapping a destination row opens the city picker for that row, the
 * picked city leads to the transportation sheet, and the picked transportation leads to a date
 * sheet. Each step writes into the presenter's SppdDetailDto and refreshes that row. The fields
 * cityFor and transportationFor carry the target row across these asynchronous steps, with -1
 * standing for the trip's start or the way back. The adapter holds its own list of the same
 * destination objects, so setters on presenter.getDetail().destination() show after a row refresh,
 * but additions and removals must be mirrored into adapter.datas. Row positions are used as
 * indexes into the presenter's list, so both lists have to keep the same order.
 */
package id.co.fenbetec.absenku.ui.sppd.create.detailtrip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mobile.attendance.core.ui.sppd.create.detailtrip.DetailTripPresenter
import app.mobile.attendance.core.ui.sppd.create.detailtrip.DetailTripView
import app.ui.base.BaseActivity
import id.co.fenbetec.absenku.R
import id.co.fenbetec.absenku.data.model.local.SppdDestinationDto
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto
import id.co.fenbetec.absenku.data.model.local.Transportation
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs
import id.co.fenbetec.absenku.ui.common.bottomsheet.PickerBottomSheet
import id.co.fenbetec.absenku.ui.common.datepicker.DateBottomSheet
import id.co.fenbetec.absenku.ui.sppd.adapter.FormDestinationTripAdapter
import id.co.fenbetec.absenku.ui.sppd.widget.singlepicker.SinglePickerActivity
import id.co.fenbetec.absenku.util.Action
import id.co.fenbetec.absenku.util.DateFormatter
import id.co.fenbetec.absenku.util.TypeMasterSppd
import id.co.fenbetec.absenku.widget.ButtonLoading
import id.co.fenbetec.absenku.widget.InputEditText
import javax.inject.Inject

/**
 * The trip-detail step of a business-trip (SPPD) request, opened by CreateSppdActivity with the
 * action, the transportations, the units and the request (extras keyed by their simple class
 * names). It edits where the trip starts, its destinations (city, transportation, date, one row
 * each) and the way back, and hands the request back under SppdDetailDto's simple name once
 * every destination passes the presenter's check. A destination's province and description have
 * no field here (no province list reaches this step), so that check refuses such a destination.
 */
class DetailTripActivity : BaseActivity(), DetailTripView {

    @Inject
    lateinit var presenter: DetailTripPresenter
    @Inject
    lateinit var adapter: FormDestinationTripAdapter
    @Inject
    lateinit var bottomSheet: PickerBottomSheet
    private lateinit var cityPicker: ActivityResultLauncher<Intent>

    /** Whose city the city picker is open for: -1 the start of the trip, else a destination row. */
    private var cityFor = -1

    /** Whose transportation the sheet is open for: -1 the way back, else a destination row. */
    private var transportationFor = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_trip)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar))
        presenter.attachView(this)
        // The launcher is registered in onCreate because the Activity Result API needs
        // registration before the activity starts. A cancelled result, or an extra that is missing
        // or not a SppdLocationDto, is ignored and nothing changes.
        cityPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val city = result.data?.getSerializableExtra(SinglePickerListAbs::class.java.simpleName) as? SppdLocationDto
            if (result.resultCode == RESULT_OK && city != null) onCityPicked(city)
        }
        // A tap on a destination row picks that row's city again, which then leads through
        // transportation and date once more.
        adapter.setBottomSheetCallback(object : FormDestinationTripAdapter.FormExplorerCallback {
            override fun onDestinationClick(position: Int, destination: SppdDestinationDto) {
                pickCity(position)
            }
        })
        val destinations = findViewById<RecyclerView>(R.id.rv_destination)
        destinations.adapter = adapter
        destinations.layoutManager = LinearLayoutManager(this)
        findViewById<InputEditText>(R.id.txt_city_from).setOnClickListener { pickCity(-1) }
        findViewById<InputEditText>(R.id.txt_unit_from).setOnClickListener { presenter.loadUnits() }
        findViewById<ImageView>(R.id.ic_add).setOnClickListener { presenter.addDestination() }
        // Only the last row can be deleted, and only when the presenter allows it; its index is
        // taken from the adapter's list.
        findViewById<ImageView>(R.id.img_delete).setOnClickListener {
            if (presenter.canRemoveLastDestination()) presenter.removeDestination(adapter.datas.size - 1)
        }
        // Setting isChecked from code (showDetailTrip, clearReturnTrip) also fires this listener
        // whenever the state changes, so the presenter hears of those changes too.
        findViewById<AppCompatCheckBox>(R.id.chk).setOnCheckedChangeListener { _, checked -> presenter.setRoundTrip(checked) }
        findViewById<InputEditText>(R.id.txt_return_transportation).setOnClickListener {
            // -1 tells showTransportationOptions that the pick is for the way back, not for a
            // destination row.
            transportationFor = -1
            presenter.loadTransportations()
        }
        findViewById<ButtonLoading>(R.id.btn_submit).setOnClickListener { save() }

        // A missing action or request extra makes these casts throw, while the transportation and
        // unit lists fall back to empty.
        val action = intent.getSerializableExtra(Action::class.java.simpleName) as Action
        @Suppress("UNCHECKED_CAST")
        val transportations = intent.getSerializableExtra(Transportation::class.java.simpleName) as ArrayList<Transportation>?
        @Suppress("UNCHECKED_CAST")
        val units = intent.getSerializableExtra(id.co.fenbetec.absenku.data.model.local.Unit::class.java.simpleName)
            as ArrayList<id.co.fenbetec.absenku.data.model.local.Unit>?
        presenter.setTransportationsAndUnits(transportations ?: arrayListOf(), units ?: arrayListOf())
        presenter.setDetailTrip(action, intent.getSerializableExtra(SppdDetailDto::class.java.simpleName) as SppdDetailDto)
    }

    private fun pickCity(position: Int) {
        // Kept for onCityPicked, which runs later when the picker returns; -1 means the trip's
        // start city.
        cityFor = position
        val title = findViewById<TextView>(R.id.toolbar_title).text.toString()
        // The picker reuses this screen's toolbar title and opens on the city list with nothing
        // preselected.
        cityPicker.launch(SinglePickerActivity.createIntent(this, title, TypeMasterSppd.TYPE_CITY, null))
    }

    /** The start city is stored as is; a destination's city is followed by its transportation. */
    private fun onCityPicked(city: SppdLocationDto) {
        if (cityFor < 0) {
            presenter.setCityFrom(city)
            findViewById<InputEditText>(R.id.txt_city_from).setText(city.title)
            return
        }
        // cityFor is an adapter row position used as an index into the presenter's list; the city
        // is set on the shared object, so notifying that row is enough to show it.
        val destination = presenter.getDetail().destination()[cityFor]
        destination.setGoesToCity(city)
        refreshDestination(cityFor)
        // Carries the same row on to showTransportationOptions, whose pick then opens pickDate for
        // it.
        transportationFor = cityFor
        presenter.loadTransportations()
    }

    /** A destination's date starts no earlier than the last destination's start date. */
    private fun pickDate(position: Int) {
        DateBottomSheet().apply {
            showDialog(
                fragmentManager = supportFragmentManager,
                title = getString(R.string.label_default_title_bottom_sheet),
                startDate = presenter.getLastDestinationStartDate().time,
                endDate = null,
                maxDate = null
            )
            // The listener captures position, so the chosen date goes to the row the sheet was
            // opened for.
            onDateSelectedListener = DateBottomSheet.OnDateSelectedListener { date ->
                presenter.getDetail().destination()[position].setStartDate(DateFormatter.format(date, "dd MMMM yyyy"))
                // The first row after the changed one is passed on: a new date on row 1 hands
                // index 2 to clearDestinationsAfter.
                presenter.clearDestinationsAfter(position + 1)
                refreshDestination(position)
            }
        }
    }

    /** Hands the request back once every destination is filled in; else the rows show what is missing. */
    private fun save() {
        presenter.validateDestinations()
        val detail = presenter.getDetail()
        // An empty destination list passes this check, because any on an empty list is false.
        if (detail.destination().any { it.isAnyAttributNotValidInput() }) return
        val data = Intent()
        data.putExtra(SppdDetailDto::class.java.simpleName, detail)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun showDetailTrip(detailTrip: SppdDetailDto) {
        findViewById<InputEditText>(R.id.txt_city_from).setText(detailTrip.cityFrom())
        findViewById<InputEditText>(R.id.txt_unit_from).setText(detailTrip.unitFrom())
        findViewById<InputEditText>(R.id.txt_return_transportation).setText(detailTrip.returnTransportation())
        // setDatas appends, so the old rows are cleared first; without this, a second call would
        // list every destination twice.
        adapter.clear()
        adapter.setDatas(detailTrip.destination())
        val first = detailTrip.destination().firstOrNull()
        // Round-trip state is read from the first destination; with no destinations the box is
        // unchecked and the return section is hidden.
        findViewById<AppCompatCheckBox>(R.id.chk).isChecked = first?.isRoundedTrip() == true
        updateReturnTripVisibility(first?.isCanRoundTrip() == true)
    }

    override fun showTransportationOptions(transportations: ArrayList<Transportation>) {
        // Copied now because transportationFor can change before the sheet's pick arrives; the
        // listener uses the row as it was when the options were shown.
        val row = transportationFor
        bottomSheet.onItemSelectedListener = PickerBottomSheet.OnItemSelectedListener { item ->
            if (item is Transportation) {
                if (row < 0) {
                    presenter.setReturnTransportation(item)
                    findViewById<InputEditText>(R.id.txt_return_transportation).setText(item.title)
                } else {
                    presenter.getDetail().destination()[row].setTypeOfTransportation(item)
                    refreshDestination(row)
                    // A destination's transportation pick moves straight on to its date; the way
                    // back has no date step.
                    pickDate(row)
                }
            }
        }
        bottomSheet.setData(supportFragmentManager, getString(R.string.label_default_title_bottom_sheet), ArrayList(transportations), false)
    }

    override fun showOptions(options: ArrayList<SinglePickerListAbs>, title: String) {
        // Only the unit field uses this sheet; items of any other type are ignored.
        bottomSheet.onItemSelectedListener = PickerBottomSheet.OnItemSelectedListener { item ->
            if (item is id.co.fenbetec.absenku.data.model.local.Unit) {
                presenter.setUnitFrom(item)
                findViewById<InputEditText>(R.id.txt_unit_from).setText(item.title)
            }
        }
        bottomSheet.setData(supportFragmentManager, title, options, false)
    }

    override fun showNewDestination(destination: SppdDestinationDto) {
        // The adapter's list is separate from the presenter's, so a new destination must be
        // appended here too for its row to appear.
        adapter.datas.add(destination)
        adapter.notifyItemInserted(adapter.datas.size - 1)
    }

    override fun refreshDestination(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun refreshDestinations() {
        adapter.notifyDataSetChanged()
    }

    override fun onDestinationRemoved(position: Int, canRoundTrip: Boolean) {
        // Removes the row from the adapter's own list; the presenter's canRoundTrip then decides
        // whether the return section stays.
        adapter.datas.removeAt(position)
        adapter.notifyItemRemoved(position)
        updateReturnTripVisibility(canRoundTrip)
    }

    override fun clearReturnTrip() {
        // If the box was checked, unchecking it here also reaches presenter.setRoundTrip through
        // the checkbox listener.
        findViewById<AppCompatCheckBox>(R.id.chk).isChecked = false
        findViewById<InputEditText>(R.id.txt_return_transportation).setText("")
    }

    override fun updateReturnTripVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        findViewById<AppCompatCheckBox>(R.id.chk).visibility = visibility
        findViewById<TextView>(R.id.label_return_transportation_section).visibility = visibility
        findViewById<InputEditText>(R.id.txt_return_transportation).visibility = visibility
    }
}
