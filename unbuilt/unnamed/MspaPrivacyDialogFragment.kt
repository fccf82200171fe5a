/*
 * Shows a US regulations privacy dialog. onCreate gets two view models from this fragment's store.
 * onViewCreated then looks up the views, fills the text and links from ccpaViewModel's
 * configuration, applies the optional color theme and styles, and connects the clicks to the
 * screen handlers. The opt-out button, the footer text and the preference writes depend on shared
 * ConsentStore and ConsentFlags state. Cancelling sends a dismissal through mspaViewModel's
 * callback and closes the host activity.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.inmobi.cmp.R
import com.inmobi.cmp.core.cmpapi.status.DisplayStatus
import com.inmobi.cmp.model.DisplayInfo
import com.inmobi.cmp.model.Regulations

class MspaPrivacyDialogFragment : ToolbarFragment() {

  lateinit var ccpaViewModel: CcpaViewModel
  lateinit var mspaViewModel: ConsentRevoker

  var linksContainer: LinearLayout? = null
  var bottomContainer: CardView? = null
  var scrollContainer: NestedScrollView? = null

  var ccpaContentText: TextView? = null
  var privacyPolicyLink: TextView? = null
  var deleteDataLink: TextView? = null
  var accessDataLink: TextView? = null
  var preferencesLink: TextView? = null

  var optOutButton: Button? = null
  var confirmButton: Button? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without a host activity both lateinit view models stay unassigned, and onViewCreated reads
    // both, so the fragment must be created while attached.
    if (activity == null) {
      return
    }

    // Both view models come from this fragment's own ViewModelStore, so a later view recreation
    // for the same fragment gets the same instances back.
    ccpaViewModel = ViewModelProvider(
      viewModelStore,
      ResourceBinder(8)
    ).get<CcpaViewModel>()
    mspaViewModel = ViewModelProvider(
      viewModelStore,
      ResourceBinder(12)
    ).get<ConsentRevoker>()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.dialog_mspa_privacy, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    linksContainer = view.findViewById(R.id.container_ccpa_links)
    privacyPolicyLink = view.findViewById(R.id.tv_privacy_policy_link)
    deleteDataLink = view.findViewById(R.id.tv_delete_data_link)
    accessDataLink = view.findViewById(R.id.tv_access_data_link)

    bottomContainer = view.findViewById(R.id.bottom_container)
    ccpaContentText = view.findViewById(R.id.tv_ccpa_content)
    scrollContainer = view.findViewById(R.id.sv_container)

    optOutButton = view.findViewById(R.id.btn_opt_out)
    confirmButton = view.findViewById(R.id.btn_confirm)
    preferencesLink = view.findViewById(R.id.tv_preferences)

    // Opt-out is visible only when the current ConsentStore state enables it; GONE also frees its
    // layout space.
    if (!ConsentStore.current().optOutEnabled) optOutButton?.visibility = View.GONE else optOutButton?.visibility = View.VISIBLE

    mspaViewModel.callbackFilters.applyPartnerFilters()

    // An empty configured title falls back to the ccpa_privacy_title string.
    toolbarTitle?.text = ccpaViewModel.titleConfig.title.ifEmpty { getString(R.string.ccpa_privacy_title) }

    when {
      // Non-empty configured content is rendered as HTML; otherwise the packaged
      // ccpa_content_message text is shown.
      ccpaViewModel.contentText().isNotEmpty() -> ccpaContentText?.text = ccpaViewModel.contentText().toHtmlText()
      else -> ccpaContentText?.setText(R.string.ccpa_content_message)
    }

    // Footer link text is appended only when ConsentFlags.enabled is true; appending an empty
    // string leaves the text unchanged.
    ccpaContentText?.append(if (ConsentFlags.enabled) ccpaViewModel.footer.links.text else "")

    // LinkMovementMethod makes links inside the text clickable; the accent link color set here is
    // replaced further down if the theme supplies a linkColor.
    ccpaContentText?.movementMethod = LinkMovementMethod.getInstance()
    context?.let { safeContext ->
      ccpaContentText?.setLinkTextColor(safeContext.getColor(R.color.colorBlueAccent))
    }

    // The container is hidden only when a regulation exists and is enabled; a null regulation or a
    // false flag leaves it visible.
    linksContainer?.let { it.setVisible(ccpaViewModel.config.regulation?.enabled != true) }

    // isEnabled is true only when both the configured label and the view model text are non-empty;
    // a null regulation gives an empty label and so false.
    deleteDataLink.bindLink(
      ccpaViewModel.config.regulation?.deleteDataLabel ?: "",
      ccpaViewModel.deleteDataText(),
      ccpaViewModel.deleteDataText().isNotEmpty() && ccpaViewModel.config.regulation?.deleteDataLabel?.isNotEmpty() == true
    )

    accessDataLink.bindLink(
      ccpaViewModel.config.regulation?.accessDataLabel ?: "",
      ccpaViewModel.accessDataText(),
      ccpaViewModel.accessDataText().isNotEmpty() && ccpaViewModel.config.regulation?.accessDataLabel?.isNotEmpty() == true
    )

    privacyPolicyLink.bindLink(
      ccpaViewModel.config.regulation?.privacyLabel ?: "",
      ccpaViewModel.privacyText(),
      ccpaViewModel.privacyText().isNotEmpty() && ccpaViewModel.config.regulation?.privacyLabel?.isNotEmpty() == true
    )

    // The toolbar icon cancels, while confirm, opt-out and preferences each go to their own screen
    // handler.
    toolbarIcon?.apply {
      setOnClickListener { cancelScreens() }
      contentDescription = ccpaViewModel.titleConfig.contentDescription
    }

    confirmButton?.setOnClickListener { confirmScreen() }
    optOutButton?.setOnClickListener { optOutScreen() }
    preferencesLink?.setOnClickListener { preferenceScreen() }

    // Each theme color is optional, and a null entry keeps the layout's own color; the background
    // color also tints the bottom card.
    colorTheme?.apply {
      background?.let { color ->
        view.setBackgroundColor(color)
        bottomContainer?.setCardBackgroundColor(color)
      }
      strokeColor?.let { strokeColor ->

        scrollContainer?.apply {
          // This replaces the scroll area's background with a 4-pixel border in the stroke color
          // and a 2-pixel corner radius.
          background = GradientDrawable().apply {
            cornerRadius = 2f
            setStroke(4, strokeColor)
          }
        }
      }
      textColor?.let {
        ccpaContentText?.setTextColor(it)
      }
      linkColor?.let {
        ccpaContentText?.setLinkTextColor(it)
        accessDataLink?.setTextColor(it)
        deleteDataLink?.setTextColor(it)
        privacyPolicyLink?.setTextColor(it)
        preferencesLink?.setTextColor(it)
      }
      buttonBackground?.let {
        optOutButton?.setBackgroundColor(it)
        confirmButton?.setBackgroundColor(it)
      }
      buttonTextColor?.let {
        optOutButton?.setTextColor(it)
        confirmButton?.setTextColor(it)
      }
    }

    poweredByStyle.applyStyle(
      accessDataLink,
      deleteDataLink,
      privacyPolicyLink,
      ccpaContentText,
      preferencesLink
    )

    subtitleStyle.applyStyle(
      confirmButton,
      optOutButton
    )

    // choicesEnabled is set to true right after this, so applyDefaults runs only on a view
    // creation where the flag is still false, and later ones skip it.
    if (!choicesEnabled) {
      mspaViewModel.applyDefaults()
    }

    choicesEnabled = true

    // Boolean preferences addressed by numeric key
    ConsentStore.preferences.value.apply {
      // Key 67 is always set to true; key 92 is set only when ConsentFlags.enabled is true.
      putBoolean(67, true)
      if (ConsentFlags.enabled)
        putBoolean(92, true)
    }
  }

  /**
   * Sends a DISMISSED status tagged MSPA with the current flag if a callback is set, then finishes
   * the host activity either way.
   */
  override fun onCancel(dialog: DialogInterface) {
    mspaViewModel.callback?.onCMPUIStatusChanged(
      DisplayInfo(
        DisplayStatus.DISMISSED,
        "User dismissed US regulations screen",
        Regulations.MSPA,
        ConsentFlags.enabled
      )
    )
    activity?.finish()
  }

  companion object {
    const val DEFAULT_STATE = 0
  }

  // Shows the given text and opens the given target on click
  fun TextView?.bindLink(url: String, label: String, isEnabled: Boolean) {
    val linkView = this ?: return

    linkView.text = label
    linkView.setVisible(isEnabled)
    linkView.setOnClickListener { openLink(url) }
  }
}
