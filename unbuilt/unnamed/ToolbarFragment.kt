/*
 * Builds the toolbar, search bar and "powered by" area of a consent screen and colours them from
 * an optional theme. onCreate picks the dialog theme by API level. onViewCreated looks up the
 * views into nullable fields, so any view the layout lacks is skipped. It then applies each colour
 * present in ConsentStore.themeConfig and otherwise falls back to white/black or light/dark
 * resource colours chosen by the night-mode flag. Last, it applies TextStyles fonts and shows the
 * powered-by group only when the settings carry a powered-by value and the logo view exists.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.inmobi.cmp.R

class ToolbarFragment : BaseFragment() {

    /**
     * Each view field is filled in onViewCreated and stays null before then or when the layout has
     * no such id, which is why every use goes through a safe call.
     */
    var toolbar: Toolbar? = null
    var toolbarTitle: TextView? = null
    var toolbarIcon: ImageView? = null
    var toolbarContainer: ConstraintLayout? = null
    var searchView: SearchView? = null
    var searchText: EditText? = null
    var searchIcon: ImageView? = null
    var searchCloseButton: ImageView? = null
    var menuIcon: ImageView? = null
    /**
     * Snapshot of ConsentStore.themeConfig taken in onViewCreated; it is read again there for the
     * powered-by text colour.
     */
    var colorTheme: ThemeConfig? = null
    /**
     * These style fields are assigned in onViewCreated from TextStyles; poweredByStyle is also
     * used for the search text.
     */
    var titleStyle: FontCache.SwitchCallbacks? = null
    var subtitleStyle: FontCache.SwitchCallbacks? = null
    var poweredByStyle: FontCache.SwitchCallbacks? = null
    var poweredByText: TextView? = null
    var poweredByLogo: ImageView? = null
    var poweredByGroup: Group? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 10 (API 29) and later get the DayNight device theme, which follows the system
        // dark setting; older releases get a fixed light Material theme with a dark action bar.
        dialogTheme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            android.R.style.Theme_DeviceDefault_DayNight
        } else {
            android.R.style.Theme_Material_Light_DarkActionBar
        }        
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        toolbarIcon = view.findViewById(R.id.toolbar_icon)
        toolbarContainer = view.findViewById(R.id.toolbar_container)

        // The search text, magnifier and close views are looked up inside the SearchView so they
        // can be tinted later; they stay null when the SearchView itself is missing.
        searchView = view.findViewById<SearchView>(R.id.toolbar_search)?.apply {
            searchText = findViewById(com.cydaren.scrabbleexpert.free.R.id.search_src_text)
            searchIcon = findViewById(com.cydaren.scrabbleexpert.free.R.id.search_mag_icon)
            searchCloseButton = findViewById(com.cydaren.scrabbleexpert.free.R.id.search_close_btn)
        }

        menuIcon = view.findViewById(R.id.toolbar_menu)
        poweredByGroup = view.findViewById(R.id.group_powered_by)
        poweredByLogo = view.findViewById(R.id.iv_ia_logo)
        poweredByText = view.findViewById(R.id.tv_powered_by)

        val insetsListener = InsetsListener(10)
        val viewMap = ViewCompat2.viewMap
        // Sets a window-insets listener on the root view.
        ViewCompatImpl.setOnApplyWindowInsetsListener(view, insetsListener)

        colorTheme = ConsentStore.themeConfig
        // The default colours are used when no theme is set or it has no search bar text colour
        colorTheme?.let { careData ->
            careData.toolbarColor?.toInt()?.also { toolBarColor ->
                toolbar?.setBackgroundColor(toolBarColor)
                toolbarContainer?.setBackgroundColor(toolBarColor)
            }

            // One colour tints the toolbar icon, the menu icon and the title text together.
            careData.toolbarIconColor?.toInt()?.let { toolBarIconColor ->
                toolbarIcon?.imageTintList = ColorStateList.valueOf(toolBarIconColor)
                menuIcon?.imageTintList = ColorStateList.valueOf(toolBarIconColor)
                toolbarTitle?.setTextColor(toolBarIconColor)
            } ?: run {
                toolbarIcon?.imageTintList = ColorUtils.getColorStateList(
                    requireContext(),
                    when (this.requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> R.color.colorWhite
                        else -> R.color.colorBlack
                    }
                )
                menuIcon?.imageTintList = ColorUtils.getColorStateList(
                    requireContext(),
                    when (this.requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> R.color.colorWhite
                        else -> R.color.colorBlack
                    }
                )
                toolbarTitle?.setTextColor(
                    ColorUtils.getColorStateList(
                        requireContext(),
                        when (this.requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                            Configuration.UI_MODE_NIGHT_YES -> R.color.colorWhite
                            else -> R.color.colorBlack
                        }
                    )
                )
            }
            // Without searchBarColor, the search background falls back to the dark or light search
            // bar colour, using the SearchView's own context rather than the fragment's.
            careData.searchBarColor?.toInt()?.also { searchBarBgColor ->
                searchView?.backgroundTintList = ColorStateList.valueOf(searchBarBgColor)
            } ?: run {
                searchView?.apply {
                    backgroundTintList = ColorUtils.getColorStateList(
                        context,
                        when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                            Configuration.UI_MODE_NIGHT_YES -> R.color.search_bar_dark_color
                            else -> R.color.search_bar_light_color
                        }
                    )
                }
            }

            // There is no fallback here: without searchBarTextColor, the text, hint and both icons
            // keep their layout colours. The hint uses the same colour as the typed text.
            careData.searchBarTextColor?.toInt()?.also { searchBarTextColor ->
                searchText?.apply {
                    setTextColor(searchBarTextColor)
                    setHintTextColor(searchBarTextColor)
                }
                searchIcon?.imageTintList = ColorStateList.valueOf(searchBarTextColor)
                searchCloseButton?.imageTintList = ColorStateList.valueOf(searchBarTextColor)
            }

        } ?: run {
            toolbarIcon?.imageTintList = ColorUtils.getColorStateList(
                requireContext(),
                when (this.requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> R.color.colorWhite
                    else -> R.color.colorBlack
                }
            )
            menuIcon?.imageTintList = ColorUtils.getColorStateList(
                requireContext(),
                when (this.requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> R.color.colorWhite
                    else -> R.color.colorBlack
                }
            )
            toolbarTitle?.setTextColor(
                ColorUtils.getColorStateList(
                    requireContext(),
                    when (this.requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> R.color.colorWhite
                        else -> R.color.colorBlack
                    }
                )
            )
            searchView?.apply {
                backgroundTintList = ColorUtils.getColorStateList(
                    context,
                    when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> R.color.search_bar_dark_color
                        else -> R.color.search_bar_light_color
                    }
                )
            }
        }

        // The toolbar-title style goes to the title, and the body style goes to the search field
        // and, below, to the powered-by text.
        val toolbarTitleStyle = TextStyles.toolbarTitle
        titleStyle = TextStyles.title
        subtitleStyle = TextStyles.subtitle
        poweredByStyle = TextStyles.body
        TextStyleApplier.applyStyle(toolbarTitleStyle, toolbarTitle)
        TextStyleApplier.applyStyle(poweredByStyle, searchText)

        // The powered-by group is shown only for a non-empty powered-by setting; an empty one
        // hides it.
        if (ConsentStore.getSettings().poweredBy.isNotEmpty()) {
            poweredByGroup?.visibility = View.VISIBLE
            // Only a theme colour is applied here; with none, the text keeps the layout colour.
            colorTheme?.poweredByTextColor?.toInt()?.also {
                poweredByText?.setTextColor(it)
            }

            poweredByStyle?.also { linkTextState ->
                poweredByText?.typeface = linkTextState.typeface
                // A set text size is converted to a float and passed to the TextView size setter,
                // which reads it as scaled pixels; a null size keeps the layout size.
                linkTextState.textSize?.apply {
                    poweredByText?.textSize = this.toFloat()
                }
            }
            // If the logo view cannot be found, the whole group, text included, is hidden again.
            poweredByLogo?.also {
                ImageView2.setDrawable(it, requireContext(), R.drawable.ia_logo)
            } ?: run {
                poweredByGroup?.visibility = View.GONE
            }
        } else {
            poweredByGroup?.visibility = View.GONE
        }

        
    }
}
