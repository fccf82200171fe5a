/*
 * Gives default values keyed by an integer kind. Each companion constant fixes one kind, and
 * invoke returns that kind's value. Kinds 0 to 15 give simple defaults: names passed to
 * CompositionLocalErrors.noValueProvided, or fixed values such as false, true, null, Unit,
 * IntHolder(3) or a new PathMeasurer. Kinds 16 and up build consent-related services from whatever
 * ConsentServiceLocator and ChoiceCmp hold at the moment of the call. Every call constructs new
 * objects, and no result is cached.
 */
package unnamed

import android.content.Context
import android.graphics.PathMeasure
import android.net.ConnectivityManager
import com.inmobi.cmp.ChoiceCmp

/**
 * Only kind chooses the branch in invoke, and group is just passed on to ArityLambda. Every
 * companion constant uses group 0, with kinds 0 through 29.
 */
class DefaultLocalValueSupplier(
    group: Int,
    val kind: Int,
) : ArityLambda(group),
    ValueProvider {
    /**
     * Any kind outside 0 to 28, not only 29, falls through to the last branch and builds a
     * ServiceGateway around a CoreServiceClient.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0 and 4 to 7 have no value of their own: they pass the local's name to
            // CompositionLocalErrors.noValueProvided and return whatever it returns.
            0 -> CompositionLocalErrors.noValueProvided("LocalProvidableLocaleList")
            1 -> false
            2, 3 -> null
            4 -> CompositionLocalErrors.noValueProvided("LocalTextToolbar")
            5 -> CompositionLocalErrors.noValueProvided("LocalUriHandler")
            6 -> CompositionLocalErrors.noValueProvided("LocalViewConfiguration")
            7 -> CompositionLocalErrors.noValueProvided("LocalWindowInfo")
            8 -> true
            9, 10 -> false
            // Kind 11 creates a new IntHolder holding 3 on every call, so no two callers share an
            // instance.
            11 -> IntHolder(3)
            // Each call wraps a newly created android.graphics.PathMeasure, so measuring state is
            // never shared between callers.
            12 -> PathMeasurer(PathMeasure())
            13, 14 -> null
            15 -> Unit
            // The service kinds read ConsentServiceLocator each time invoke runs. Each ".value as"
            // cast throws if the locator holds null or a value of another type, so those values
            // must be set before these kinds are requested.
            16 ->
                ServiceBundle(
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    DeviceInfo(ConsentServiceLocator.application(), ConsentServiceLocator.locale()),
                )

            // ChoiceCmp.callback is read once at construction, so a handler built earlier keeps
            // the callback it was given even if a different one is set later.
            17 ->
                ChoiceStateHandler(
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ConsentServiceLocator.repository(),
                    ChoiceCmp.callback,
                )

            18 -> CoreService()
            19 ->
                ConsentStore(
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    ConsentStoreMapper(),
                )

            20 -> ConsentNetworkClient(ConsentServiceLocator.preferenceStore.value as PreferenceStore2, ChoiceCmp.callback)
            21 ->
                LocaleConsentService(
                    ConsentServiceLocator.locale(),
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    LocaleConsentParser(),
                )

            22 ->
                PurposeService(
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    PurposeParser(23, false),
                )

            // locale() is read twice here: once for the service and again for its LocaleFormatter.
            23 ->
                LocalizedConsentService(
                    ConsentServiceLocator.application(),
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.locale(),
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    LocaleFormatter(ConsentServiceLocator.locale(), 21),
                )

            // Kind 24 gets the ConnectivityManager from the application context returned by
            // ConsentServiceLocator.application(). A null system service makes the cast throw.
            24 ->
                ConnectivityHelper(
                    ConsentServiceLocator.application().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
                )

            // Kind 25 also reads ChoiceCmp.appPackageId and pCode at call time and passes them
            // through unchanged.
            25 ->
                ConfigLoader(
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    CallbackAdapter(ChoiceCmp.callback, 23),
                    ChoiceCmp.appPackageId,
                    ChoiceCmp.pCode,
                )

            // Kinds 26 and 27 create ConsentState and PreferenceStore2 instances. These are the
            // same types the other service kinds cast the locator's consentState and
            // preferenceStore values to.
            26 -> ConsentState()
            27 -> PreferenceStore2(ConsentServiceLocator.application())
            28 ->
                ConsentCallbackHandler(
                    ConsentServiceLocator.repository(),
                    ConsentServiceLocator.config,
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    ChoiceCmp.callback,
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ChoiceCmp.appPackageId,
                )

            else ->
                ServiceGateway(
                    ConsentServiceLocator.locale(),
                    ConsentServiceLocator.connectivity.value as ConnectivityHelper,
                    ConsentServiceLocator.preferenceStore.value as PreferenceStore2,
                    ConsentServiceLocator.consentState.value as ConsentState,
                    CoreServiceClient(ConsentServiceLocator.coreService.value as CoreService),
                )
        }

    /**
     * Find a constant's value in invoke by its kind number, not its name. For example,
     * AiServiceDefault is kind 18 and returns a CoreService, and AppContextDefault is kind 27 and
     * returns a PreferenceStore2.
     */
    companion object {
        @JvmField
        public val LocaleListLocalDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 0)
        @JvmField
        public val FalseFlagDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 1)
        @JvmField
        public val NullLocalSlotA: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 2)
        @JvmField
        public val NullLocalSlotB: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 3)
        @JvmField
        public val TextToolbarLocalDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 4)
        @JvmField
        public val UriHandlerLocalDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 5)
        @JvmField
        public val ViewConfigurationLocalDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 6)
        @JvmField
        public val WindowInfoLocalDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 7)
        @JvmField
        public val TrueFlagDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 8)
        @JvmField
        public val FalseFlagDefaultB: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 9)
        @JvmField
        public val FalseFlagDefaultC: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 10)
        @JvmField
        public val ThreeElementDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 11)
        @JvmField
        public val PathMeasureDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 12)
        @JvmField
        public val NullLocalSlotC: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 13)
        @JvmField
        public val NullLocalSlotD: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 14)
        @JvmField
        public val UnitDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 15)
        @JvmField
        public val ServiceBundleDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 16)
        @JvmField
        public val ChoiceStateDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 17)
        @JvmField
        public val AiServiceDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 18)
        @JvmField
        public val ConsentStoreDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 19)
        @JvmField
        public val ConsentNetworkDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 20)
        @JvmField
        public val LocaleConsentDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 21)
        @JvmField
        public val PurposeDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 22)
        @JvmField
        public val LocaleAwareDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 23)
        @JvmField
        public val ConnectivityDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 24)
        @JvmField
        public val ConsentCmpDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 25)
        @JvmField
        public val ConsentStateDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 26)
        @JvmField
        public val AppContextDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 27)
        @JvmField
        public val CallbackDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 28)
        @JvmField
        public val ServiceDefault: DefaultLocalValueSupplier = DefaultLocalValueSupplier(0, 29)
    }
}
