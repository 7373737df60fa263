/*
 * Shows a tabbed dialog whose TabLayout and ViewPager2 stay in step: choosing a tab moves the
 * pager and swiping a page selects the tab.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import br.com.dalvelio.congasandbongosfree.R
import com.google.android.material.tabs.TabLayout

class TabbedDialogFragment : DialogFragment() {

    val showGlobalTab: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TabbedDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_tabbed_dialog, container, false)

        // Window settings are applied here, after onCreateDialog has built the TabbedDialog; a
        // transparent background and full width let the inflated layout draw its own frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        WindowUtils.configure(dialog?.window)

        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        val pager = view.findViewById<ViewPager2>(R.id.viewPager)

        tabs.addTab(tabs.newTab().setText(getString(R.string.title_activity_progress)))
        if (showGlobalTab) {
            tabs.addTab(tabs.newTab().setText("GLOBAL"))
        }

        // Pages are hosted by the child fragment manager and bound to the view lifecycle, so they
        // go away with this dialog's view.
        pager.adapter = TabPagerAdapter(this, childFragmentManager, viewLifecycleOwner.getLifecycle())
        tabs.addOnTabSelectedListener(TabSelectedListener(pager, 0))
        pager.registerOnPageChangeCallback(PageChangeListener(tabs, 1))
        return view
    }
}
