/*
 * Builds consent-screen models by kind, pulling every dependency from ConsentStore's shared state,
 * its lazily held values and the ChoiceCmp singleton at call time. Only kind 0 uses the requested
 * class, handing it to ModelCreators; kinds 1 through 11 each build one fixed type, and any other
 * kind builds a ConsentRevoker. Missing stored ConsentOptions are replaced by a fresh default
 * instance that is never stored back, so each such call gets its own object.
 */
package unnamed;

import com.inmobi.cmp.ChoiceCmp;
import com.inmobi.cmp.ChoiceCmpCallback;

import java.util.List;

public final class ViewModelFactory implements ModelProviderFactory {
	/**
	 * DEFAULT uses kind 0, the class-driven path.
	 */
	public static final ViewModelFactory DEFAULT = new ViewModelFactory(0);
	public final int kind;

	public ViewModelFactory(int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final ConsentModelBase create(Class clazz) {
		switch(this.kind) {
		case 0:
			return ModelCreators.create(clazz);
		case 1:
			// Kind 1 reads nothing from the store and returns a model built with a fixed true.
			return new FlagModel(true);
		case 2:
			return new SimpleModel();
		case 3:
			return new StacksViewModel(ConsentStore.getCmpState(), ConsentStore.getPortalConfig(), (ResourceProvider)ConsentStore.resourceProvider.getValue());
		case 4: {
			ResourceProvider resourceProvider = (ResourceProvider) ConsentStore.resourceProvider.getValue();
			// Resources are loaded before translations are read; if translations are still null
			// afterwards, throwUninitializedProperty is called and throw null makes sure the
			// method does not continue.
			resourceProvider.ensureLoaded();
			TranslationsText translations = resourceProvider.translations;
			if(translations == null) {
				SearchHelpers.throwUninitializedProperty("translationsText");
				throw null;
			}
			// The model pairs the primary translated text with the current locale.
			String string = translations.primary.text;
			String string2 = resourceProvider.getLocale();
			return new TranslationsModel(new TranslationsPair(string, string2));
		}
		case 5: {
			PreferenceStore2 preferenceStore = (PreferenceStore2) ConsentStore.preferenceStore.getValue();
			ChoiceCmpCallback callback = ChoiceCmp.INSTANCE.getCallback();
			ConsentOptions storedOptions = ConsentStore.consentOptions;
			// Unlike kinds 6 and 11, this reads the stored options once into a local before
			// defaulting.
			ConsentOptions options = storedOptions == null ? new ConsentOptions() : storedOptions;
			return new PreferenceModel(preferenceStore, callback, options, ConsentStore.getPortalConfig());
		}
		case 6: {
			CmpState cmpState = ConsentStore.getCmpState();
			PortalConfig portalConfig = ConsentStore.getPortalConfig();
			// Consent entries and the purpose, vendor and feature id sets all come from the portal
			// config's settings.
			return new ConsentStateFactory(cmpState, portalConfig, ChoiceCmp.INSTANCE.getGoogleVendorList$app_release(), ConsentStore.getPortalConfig().getVendorEntry(), (EncodingCallback) ConsentStore.encodingCallback.getValue(), (ResourceProvider) ConsentStore.resourceProvider.getValue(), ConsentStore.getPortalConfig().settings.consent.entries, ConsentStore.getPortalConfig().settings.purposeIds, ConsentStore.getPortalConfig().settings.vendorIds, ConsentStore.getPortalConfig().settings.featureIds, ConsentStore.consentOptions == null ? new ConsentOptions() : ConsentStore.consentOptions);
		}
		case 7:
			return new PartnerDetailViewModel(ConsentStore.getCmpState(), (PartnerDetails)ConsentStore.partnerDetails.getValue(), (ResourceProvider)ConsentStore.resourceProvider.getValue());
		case 8: {
			PreferenceStore2 preferencesStore = (PreferenceStore2)ConsentStore.preferenceStore.getValue();
			ChoiceCmpCallback callback = ChoiceCmp.INSTANCE.getCallback();
			ResourceProvider resources = (ResourceProvider)ConsentStore.resourceProvider.getValue();
			resources.ensureLoaded();
			String title;
			// Each of the five texts uses its override when non-empty and the fallback translation
			// otherwise. Example: an empty title override with a non-empty vendors list gives the
			// fallback title and the override vendors.
			if(resources.overrides.title.length() == 0) {
				TranslationsText translations = resources.translations;
				// Translations are needed only when a fallback is used, so overrides for all five
				// texts let this build with translations still null.
				if(translations == null) {
					SearchHelpers.throwUninitializedProperty("translationsText");
					throw null;
				}
				title = translations.fallback.title;
			} else {
				title = resources.overrides.title;
			}

			List vendors;
			if(resources.overrides.vendors.isEmpty()) {
				TranslationsText translations = resources.translations;
				if(translations == null) {
					SearchHelpers.throwUninitializedProperty("translationsText");
					throw null;
				}
				vendors = translations.fallback.vendors;
			} else {
				vendors = resources.overrides.vendors;
			}

			String description;
			if(resources.overrides.description.length() == 0) {
				TranslationsText translations = resources.translations;
				if(translations == null) {
					SearchHelpers.throwUninitializedProperty("translationsText");
					throw null;
				}
				description = translations.fallback.description;
			} else {
				description = resources.overrides.description;
			}

			String buttonText;
			if(resources.overrides.buttonText.length() == 0) {
				TranslationsText translations = resources.translations;
				if(translations == null) {
					SearchHelpers.throwUninitializedProperty("translationsText");
					throw null;
				}
				buttonText = translations.fallback.buttonText;
			} else {
				buttonText = resources.overrides.buttonText;
			}

			String header;
			if(resources.overrides.header.length() == 0) {
				TranslationsText translations = resources.translations;
				if(translations == null) {
					SearchHelpers.throwUninitializedProperty("translationsText");
					throw null;
				}
				header = translations.fallback.header;
			} else {
				header = resources.overrides.header;
			}

			String locale = resources.getLocale();
			// Argument order differs from the order the texts are resolved: vendors is resolved
			// second but passed last, after the locale.
			ConsentTexts texts = new ConsentTexts(title, description, buttonText, header, locale, vendors);
			PortalConfig portalConfig = ConsentStore.getPortalConfig();
			ConsentManager consentManager = (ConsentManager)ConsentStore.consentManager.getValue();
			ConsentOptions storedOptions = ConsentStore.consentOptions;
			ConsentOptions options = storedOptions == null ? new ConsentOptions() : storedOptions;
			return new ConsentDialogModel(preferencesStore, callback, texts, portalConfig, consentManager, options);
		}
		case 9:
			// Takes vendorSettings, legIntIds, purposeIds, vendorIds and legIntPurposeIds from the
			// portal config's settings, plus its vendor entry.
			return new DiagnosticsPanel(ConsentStore.getCmpState(), ConsentStore.getPortalConfig(), ConsentStore.getPortalConfig().settings.vendorSettings, (ResourceProvider)ConsentStore.resourceProvider.getValue(), ConsentStore.getPortalConfig().getVendorEntry(), ConsentStore.getPortalConfig().settings.legIntIds, ConsentStore.getPortalConfig().settings.purposeIds, ConsentStore.getPortalConfig().settings.vendorIds, ConsentStore.getPortalConfig().settings.legIntPurposeIds);
		case 10:
			// Shares the Google vendor list, vendor entry, purposeIds and vendorIds with kind 6,
			// but takes specialIds and legIntPurposeIds and no encoding callback, feature ids or
			// options.
			return new ConsentResetter((ResourceProvider)ConsentStore.resourceProvider.getValue(),
					ConsentStore.getCmpState(),
					ConsentStore.getPortalConfig(),
					ChoiceCmp.INSTANCE.getGoogleVendorList$app_release(),
					ConsentStore.getPortalConfig().getVendorEntry(),
					ConsentStore.getPortalConfig().settings.specialIds,
					ConsentStore.getPortalConfig().settings.purposeIds,
					ConsentStore.getPortalConfig().settings.vendorIds,
					ConsentStore.getPortalConfig().settings.legIntPurposeIds);
		case 11: {
			CmpState cmpState = ConsentStore.getCmpState();
			PortalConfig portalConfig = ConsentStore.getPortalConfig();
			// Receives the consent enabled flag from settings and the resource provider's current
			// consent state, plus the config loader and consent preferences.
			return new ConsentUiModel(cmpState,
					portalConfig,
					ChoiceCmp.INSTANCE.getGoogleVendorList$app_release(),
					ConsentStore.getPortalConfig().getVendorEntry(),
					(ConfigLoader)ConsentStore.configLoader.getValue(),
					(EncodingCallback)ConsentStore.encodingCallback.getValue(),
					ConsentStore.getPortalConfig().settings.consent.enabled,
					((ResourceProvider)ConsentStore.resourceProvider.getValue()).getConsentState(),
					ConsentStore.consentOptions == null ? new ConsentOptions() : ConsentStore.consentOptions,
					(ConsentPreferences)ConsentStore.consentPreferences.getValue());
		}
		default:
			// Reached for any kind outside 0 to 11, negatives included.
			return new ConsentRevoker(ConsentStore.getPurposeState(),
					(ConsentPreferences) ConsentStore.consentPreferences.getValue(),
					ChoiceCmp.INSTANCE.getCallback());
		}
	}
}
