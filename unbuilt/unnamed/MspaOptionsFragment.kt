/*
 * Shows MSPA consent choices in three lists (purposes, sensitive purposes and child sensitive
 * purposes), hiding each list together with its label and divider when it has no entries. onCreate
 * obtains the ConsentRevoker view model. onViewCreated reads that view model's state to build
 * SettingsListAdapter instances that report back to this fragment, and onItemChanged writes each
 * toggle straight into the shared viewModel.state. Each time the view is created,
 * viewModel.persist(true) is launched on the IO dispatcher. When ConsentFlags.enabled is set, a
 * DetailFragment is embedded below the lists.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.cmp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fragment displaying MSPA consent options with purpose, sensitive purpose, and child sensitive purpose lists. */
class MspaOptionsFragment : ToolbarFragment(), ConsentEventListener {
	var purposesLabel: TextView? = null
	var sensitivePurposesLabel: TextView? = null
	var childSensitivePurposesLabel: TextView? = null
	var saveButton: Button? = null
	var purposesList: RecyclerView? = null
	var sensitivePurposesList: RecyclerView? = null
	var childSensitivePurposesList: RecyclerView? = null
	var fragmentContainer: FrameLayout? = null
	var optionsContainer: ConstraintLayout? = null
	var purposesDivider: View? = null
	var sensitivePurposesDivider: View? = null
	var childSensitivePurposesDivider: View? = null
	/**
	 * Assigned in onCreate, which must run before onViewCreated and onItemChanged read it.
	 */
	lateinit var viewModel: ConsentRevoker
	
	override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
		inflater.inflate(R.layout.dialog_mspa_options, container, false)
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		toolbarTitle?.text = getString(R.string.ccpa_privacy_title)
		
		purposesLabel = view.findViewById(R.id.tv_purposes_label1)
		purposesList = view.findViewById(R.id.rv_purposes_list)
		sensitivePurposesLabel = view.findViewById(R.id.tv_sensitive_purposes)
		childSensitivePurposesLabel = view.findViewById(R.id.tv_child_sensitive_purposes)
		saveButton = view.findViewById(R.id.btn_save_and_exit)
		sensitivePurposesList = view.findViewById(R.id.rv_sensitive_purposes_list)
		childSensitivePurposesList = view.findViewById(R.id.rv_child_sensitive_purposes_list)
		fragmentContainer = view.findViewById(R.id.gbc_fragment_container)
		optionsContainer = view.findViewById(R.id.mspa_options_container)
		purposesDivider = view.findViewById(R.id.purposes_divider)
		sensitivePurposesDivider = view.findViewById(R.id.sensitive_purposes_divider)
		childSensitivePurposesDivider = view.findViewById(R.id.child_sensitive_purposes_divider)
		
		toolbarIcon?.setOnClickListener { closeWithScale() }
		
		// All three sections follow one rule: the adapter is set and the section shown only when
		// its list has entries; otherwise the label, list and divider are all GONE.
		val purposes = viewModel.purposeItems(AppUtils.sequenceOneToFour)
		if (purposes.isNotEmpty()) {
			purposesList?.adapter = createAdapter(purposes)
			purposesLabel?.visibility = View.VISIBLE
			purposesList?.visibility = View.VISIBLE
			purposesDivider?.visibility = View.VISIBLE
		} else {
			purposesLabel?.visibility = View.GONE
			purposesList?.visibility = View.GONE
			purposesDivider?.visibility = View.GONE
		}
		
		val sensitiveItems = ArrayList<ConsentItem>()
		// Flattens the items of every group whose id is in AppUtils.singleFive into one list. Null
		// groups or items add nothing, and a null name becomes an empty string. The
		// SENSITIVE_PURPOSE_TOGGLE type lets onItemChanged route these by item id rather than
		// group id.
		viewModel.state.groups?.filter { it.id in AppUtils.singleFive }?.forEach { group ->
			group.items?.forEach { item ->
				sensitiveItems.add(
					ConsentItem(
						ItemModel(item.id, item.name ?: ""),
						item.consented,
						inputType = ActionKind.SENSITIVE_PURPOSE_TOGGLE
					)
				)
			}
		}
		if (sensitiveItems.isNotEmpty()) {
			sensitivePurposesList?.adapter = createAdapter(sensitiveItems)
			sensitivePurposesLabel?.visibility = View.VISIBLE
			sensitivePurposesList?.visibility = View.VISIBLE
			sensitivePurposesDivider?.visibility = View.VISIBLE
		} else {
			sensitivePurposesLabel?.visibility = View.GONE
			sensitivePurposesList?.visibility = View.GONE
			sensitivePurposesDivider?.visibility = View.GONE
		}
		
		val childSensitive = viewModel.purposeItems(AppUtils.singleSix)
		if (childSensitive.isNotEmpty()) {
			childSensitivePurposesList?.adapter = createAdapter(childSensitive)
			childSensitivePurposesLabel?.visibility = View.VISIBLE
			childSensitivePurposesList?.visibility = View.VISIBLE
			childSensitivePurposesDivider?.visibility = View.VISIBLE
		} else {
			childSensitivePurposesLabel?.visibility = View.GONE
			childSensitivePurposesList?.visibility = View.GONE
			childSensitivePurposesDivider?.visibility = View.GONE
		}
		
		// disallowAddToBackStack keeps the embedded fragment out of the back stack, so a back
		// press does not remove it on its own.
		if (ConsentFlags.enabled) {
			childFragmentManager.commit {
				add(R.id.gbc_fragment_container, DetailFragment(), "hk7")
				disallowAddToBackStack()
			}
			fragmentContainer?.visibility = View.VISIBLE
			if (ConsentFlags.enabled) {
				ConsentStore.preferenceStore.value.putBoolean(92, true)
			}
		} else {
			fragmentContainer?.visibility = View.GONE
		}
		
		saveButton?.setOnClickListener { finish() }
		
		// Each theme color is optional and only overrides the layout's value when it is non-null.
		colorTheme?.apply {
			optionsBackgroundColor?.let { optionsContainer?.setBackgroundColor(it) }
			primaryColor?.let {
				purposesLabel?.setTextColor(it)
				sensitivePurposesLabel?.setTextColor(it)
				childSensitivePurposesLabel?.setTextColor(it)
			}
			buttonTextColor?.let { saveButton?.setTextColor(it) }
			buttonBackgroundColor?.let { saveButton?.backgroundTintList = ColorStateList.valueOf(it) }
		}
		
		TextStyleApplier.apply(titleStyle, purposesLabel, sensitivePurposesLabel, childSensitivePurposesLabel)
		TextStyleApplier.apply(subtitleStyle, saveButton)
		
		// Runs off the main thread and is bound to viewModelScope, so it is cancelled if the view
		// model is cleared.
		viewModel.viewModelScope.launch(Dispatchers.IO) {
			viewModel.persist(true)
		}
	}
	
	/**
	 * Writes a toggled switch back into viewModel.state. A PURPOSE_TOGGLE id is matched against
	 * group ids and sets that group's state. A SENSITIVE_PURPOSE_TOGGLE id is matched against the
	 * items of the group whose id is the first entry of AppUtils.singleFive. Any other input type,
	 * or an id with no match, changes nothing.
	 */
	override fun onItemChanged(item: ConsentItem) {
		val itemId = item.model.id
		val state = viewModel.state
		when (item.inputType) {
			ActionKind.PURPOSE_TOGGLE -> state.groups?.find { it.id == itemId }?.state = item.state
			ActionKind.SENSITIVE_PURPOSE_TOGGLE -> {
				state.groups?.find { it.id == AppUtils.singleFive.first() }?.items?.find { it.id == itemId }?.consented = item.state
			}
			else -> Unit
		}
	}
	
	/**
	 * Item clicks are ignored; state changes arrive only through onItemChanged.
	 */
	override fun onItemClicked(item: ConsentItem) {}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		activity ?: return
		// Using this fragment's own viewModelStore scopes the view model to the fragment, so it
		// survives configuration changes while the fragment lives.
		viewModel = ViewModelProvider(viewModelStore, ViewModelFactory(12)).get(
			ConsentRevoker::class.java
		)
		viewModel.purposeItems(AppUtils.sequenceOneToFour)
	}
	
	/**
	 * Builds an adapter that reports toggles to this fragment. Every theme-derived color is null
	 * when colorTheme is absent.
	 */
	fun createAdapter(items: ArrayList<ConsentItem>) = SettingsListAdapter(
		items = items,
		listener = this,
		switchColorsValue = null,
		primaryColor = colorTheme?.primaryColor,
		secondaryColor = colorTheme?.secondaryColor,
		backgroundColor = colorTheme?.backgroundColor,
		descriptionStyle = colorTheme?.descriptionStyle,
		titleStyle = titleStyle,
		poweredByStyle = poweredByStyle
	)
}
