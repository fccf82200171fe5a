/*
 * Shows one consent stack as a dialog screen: a title, a list of switches for the stack's items
 * and details, and buttons to agree or disagree to all of them. onCreate must run before
 * onViewCreated, because it sets up the two view models that the view code reads. Switch changes
 * arrive through the ConsentEventListener callbacks and are written into the purposes or features
 * vectors of viewModel.cmpState. After each change, the buttons are enabled again from the current
 * switch states. Dismissing the dialog posts to the activity-scoped options model.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.cmp.R

internal class StacksFragment : ToolbarFragment(), ConsentEventListener {

    companion object {
        /**
         * Used when the arguments carry no stack id.
         */
        const val DEFAULT_STACK_ID = 0
    }

    private lateinit var viewModel: StacksViewModel
    private lateinit var optionsViewModel: ConsentStateFactory
    private var switchList: RecyclerView? = null
    private var agreeAllButton: Button? = null
    private var disagreeAllButton: Button? = null
    private var stackNameView: TextView? = null
    private var stacksContainer: ConstraintLayout? = null

    private lateinit var switchAdapter: SettingsListAdapter
    /**
     * Set from the arguments in onViewCreated. It is used both as the map key for the stack title
     * and as the id passed to the view model's list queries.
     */
    private var stackId: Int = DEFAULT_STACK_ID

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        agreeAllButton = view.findViewById(R.id.btn_agree_to_all)
        disagreeAllButton = view.findViewById(R.id.btn_disagree_to_all)
        switchList = view.findViewById(R.id.rv_switch_item_list)
        stackNameView = view.findViewById(R.id.tv_stack_name)
        stacksContainer = view.findViewById(R.id.stacks_container)

        // Bundle.getInt returns 0 when the key is absent, so a missing "stack_id" also gives 0.
        stackId = arguments?.getInt("stack_id") ?: DEFAULT_STACK_ID

        // Stack items are keyed by the id as a string, so stack 5 is looked up under "5". If
        // anything along the chain is null, the title text becomes null.
        stackNameView?.text = run {
            val stacks = viewModel.cmpState.stacks
            stacks?.items?.get(stackId.toString())?.title
        }

        toolbarTitle?.text = viewModel.labels().title
        toolbarIcon?.run {
            setOnClickListener(StackDialogClickListener(this@StacksFragment, 0))
            contentDescription = viewModel.labels().iconDescription
        }

        colorTheme?.run {
            backgroundColor?.toInt()?.let {
                stacksContainer?.setBackgroundColor(it)
            }

            textColor?.toInt()?.let {
                stackNameView?.setTextColor(it)
            }

            agreeAllButton?.run {
                buildTextColorList()?.let(::setTextColor)
                buildBackgroundTintList()?.let(::setBackgroundTintList)
            }

            disagreeAllButton?.run {
                buildTextColorList()?.let(::setTextColor)
                buildBackgroundTintList()?.let(::setBackgroundTintList)
            }
        }

        TextStyleApplier.applyTextStyle(subtitleStyle, agreeAllButton, disagreeAllButton)
        TextStyleApplier.applyTextStyle(titleStyle, stackNameView)

        // The list handed to the adapter is the stack's items followed by its details, appended
        // with apply. This changes the list that stackItems returns.
        switchAdapter = SettingsListAdapter(
            items = viewModel.stackItems(stackId).apply {
                addAll(viewModel.stackDetails(stackId))
            },
            javaClass = this@StacksFragment,
            vendorTypeLabels = null,
            purposeLocaleId = colorTheme?.textColor,
            bulkOptInLocaleId = colorTheme?.secondaryColor,
            vendorLocaleId = colorTheme?.tertiaryColor,
            lineItemLocaleId = colorTheme?.primaryColor,
            titleTextStyle = titleStyle,
            poweredByStyle = poweredByStyle
        )

        switchList?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = switchAdapter
        }

        disagreeAllButton?.text = getString(R.string.disagree_to_all)
        // Runs before any clicks are wired, so the buttons start in the state that matches the
        // stored switches.
        updateButtonsEnabled(switchStates = viewModel.switchStates(stackId))
        disagreeAllButton?.setOnClickListener(StackDialogClickListener(this@StacksFragment, 1))

        agreeAllButton?.run {
            text = viewModel.labels().agreeToAllLabel
            setOnClickListener(StackDialogClickListener(this@StacksFragment, 2))
        }
    }

    /**
     * Gives enabled and disabled text colours. A ColorStateList uses the first state set that
     * matches, so enabled comes first and the negated attribute catches every disabled button. It
     * returns null unless both colours are set, and the button then keeps its current colours.
     */
    private fun buildTextColorList(): ColorStateList? {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        return colorTheme?.takeIf {
            it.buttonDisabledTextColor != null && it.buttonTextColor != null
        }?.let { colorTheme ->
            val colors = intArrayOf(
                colorTheme.buttonTextColor!!.toInt(),
                colorTheme.buttonDisabledTextColor!!.toInt()
            )
            ColorStateList(states, colors)
        }
    }

    /**
     * Built the same way as the text list, from the button background colours. It also returns
     * null unless both colours are present.
     */
    private fun buildBackgroundTintList(): ColorStateList? {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        return colorTheme?.takeIf {
            it.buttonBackgroundColor != null && it.buttonDisabledBackgroundColor != null
        }?.let { theme ->
            val colors = intArrayOf(
                theme.buttonBackgroundColor!!.toInt(),
                theme.buttonDisabledBackgroundColor!!.toInt()
            )

            ColorStateList(states, colors)
        }
    }

    /**
     * Disagree stays usable while any switch is on, and agree while any is off. For example,
     * {true, false} enables both, {true} enables only disagree, and an empty set disables both.
     */
    private fun updateButtonsEnabled(switchStates: LinkedHashSet<Boolean>) {
        disagreeAllButton?.isEnabled = switchStates.any { it }
        agreeAllButton?.isEnabled = switchStates.any { !it }
    }

    /**
     * Rebuilds the items and details list and rebinds all rows. switchAdapter is lateinit, so
     * calling this before onViewCreated throws.
     */
    fun refreshSwitches() {
        switchAdapter.items = viewModel.stackItems(stackId).apply {
            addAll(viewModel.stackDetails(stackId))
        }
        switchAdapter.notifyDataSetChanged()

        updateButtonsEnabled(viewModel.switchStates(stackId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no activity is attached, neither view model is set, and later access to these
        // lateinit fields throws.
        activity?.let { activity ->
            // Stacks state lives in this fragment's store, the options state in the activity's.
            viewModel = ViewModelProvider(
                viewModelStore,
                ViewModelFactory(3)
            )[StacksViewModel::class.java]
            optionsViewModel = ViewModelProvider(
                activity.viewModelStore,
                ViewModelFactory(6)
            )[ConsentStateFactory::class.java]
        }
    }

    override fun onSwitchChanged(switchStates: ConsentItem) {
        val entry = switchStates.entry
        val item = entry.id
        viewModel.cmpState.run {

            // Only the item types with ordinals 4 and 7 are stored in a vector.
            when (Ordinals.ordinalOf(switchStates.type)) {
                // Only an exact true sets the bit. A null state unsets it like false does.
                4 -> if (switchStates.state == true) purposes.set(item) else purposes.unset(item)
                7 -> if (switchStates.state == true) features.set(item) else features.unset(item)
            }
        }

        // Runs for every item type, including the ones the vector write skips.
        updateButtonsEnabled(viewModel.switchStates(stackId))
    }

    override fun openDetailsDialog(switchStates: ConsentItem) {

        val item = switchStates.entry

        activity?.let {
            // The fixed tag is checked before adding, so repeated taps open at most one details
            // fragment. Entries other than StackDetailItem are ignored.
            if (item is StackDetailItem && it.supportFragmentManager.findFragmentByTag("gq7") == null) {
                it.supportFragmentManager.beginTransaction()
                    .add(
                        0,
                        DetailFragmentFactory.newInstance(
                            item.title,
                            item.detailsPrimary(),
                            item.detailsSecondary(),
                            viewModel.labels().detailsHeader,
                            viewModel.labels().detailsFooter,
                            item.id,
                            switchStates.type,
                            false,
                            1
                        ),
                        "gq7"
                    )
                    .commit()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells observers of the activity's options model that this dialog has closed.
        optionsViewModel.collector.post(true)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, because the fragment manager attaches the view itself.
        return layoutInflater.inflate(R.layout.dialog_stacks, viewGroup, false)
    }
}
