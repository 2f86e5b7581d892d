/*
 * Shows a date picker limited to one year either side of now, scrolled to the current month, with
 * a button that delivers the selected dates to the host. The host context supplies both the screen
 * title and the date listener, and both are bound in onAttach before any view callback uses them.
 * The button's click is handled by ClickListener with index 0, which reads the picker's selection
 * and calls listener.onDatesSelected.
 */
package ui.clicks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.library.calender.CalendarPickerView
import com.newrelic.agent.android.NewRelic
import com.braratro.ondemandonduty.R
import app.di.AppComponent
import app.profile.ProfileFragmentInteractor
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This fragment will contain a calendar view in it.
 */
class CalendarFragment : Fragment() {

    lateinit var listener: DateSelectionListener

    lateinit var profileFragmentInteractor: ProfileFragmentInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement both interfaces; either cast throws ClassCastException
        // otherwise.
        profileFragmentInteractor = context as ProfileFragmentInteractor
        listener = context as DateSelectionListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calender, container, false)
    }

    override fun onResume() {
        // Runs on every resume, so the title is restored after returning from another screen.
        profileFragmentInteractor.setTitle(getString(R.string.header_calendar))
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NewRelic.setInteractionName(CalendarFragment::class.java.simpleName)
        AppComponent.inject(this)
        // Holds the date one year from now and is the picker's upper bound; with lastYear it spans
        // two years, e.g. a run in March covers March a year back to March a year ahead.
        val today = Calendar.getInstance()
        today.add(Calendar.YEAR, 1)
        val lastYear = Calendar.getInstance()
        lastYear.add(Calendar.YEAR, -1)

        val calendar: CalendarPickerView = requireView().findViewById(R.id.calendarView)
        calendar
                .init(
                        lastYear.time,
                        today.time,
                        TimeZone.getDefault(),
                        Locale.getDefault(),
                        SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                )
        calendar.selectionMode = 3
        calendar.validateAndUpdate()
        // Scroll to the month that contains the current date
        val now = Calendar.getInstance(calendar.timeZone, calendar.locale)
        now.time = Date()
        // Stays null when no displayed month contains today, in which case the picker is not
        // scrolled.
        var monthIndex: Int? = null
        for (i in 0 until calendar.months.size) {
            if (CalendarPickerView.sameMonth(now, calendar.months[i])) {
                monthIndex = i
                break
            }
        }
        if (monthIndex != null) {
            calendar.scrollToMonth(monthIndex)
        }
        // Index 0 selects the ClickListener branch that checks for an empty selection before
        // calling listener.
        requireView().findViewById<FloatingActionButton>(R.id.button_go_back).setOnClickListener(ClickListener(this, DEFAULT_INDEX))
    }

    /**
     * Implemented by the host; called only with a non-empty list of dates.
     */
    interface DateSelectionListener {
        fun onDatesSelected(dates: List<Date>)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
