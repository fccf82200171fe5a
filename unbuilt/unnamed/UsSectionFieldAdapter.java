/*
 * Maps a numeric section index onto one of fifteen US state consent sections and adapts the shared
 * base-class setters to what that state's section holds. The sectionIndex chosen at construction
 * drives every method: getSectionName and getSectionId return that section class's NAME and ID
 * constants, getFieldName turns a field constant into that state's field-name string, and the
 * setter overrides either drop a value, hand it to the base class, or encode it and write it both
 * into the field store through setFieldValue and into the regulationData object held by the base.
 * Booleans are encoded as 1 for true and 2 for false. In the name, ID and field-name lookups, any
 * index outside 0–13 is handled as VA, while each setter override tests the index against its own
 * list.
 */
package unnamed;

import com.iab.gpp.encoder.field.UsCaField;
import com.iab.gpp.encoder.field.UsCoField;
import com.iab.gpp.encoder.field.UsCtField;
import com.iab.gpp.encoder.field.UsDeField;
import com.iab.gpp.encoder.field.UsFlField;
import com.iab.gpp.encoder.field.UsIaField;
import com.iab.gpp.encoder.field.UsMtField;
import com.iab.gpp.encoder.field.UsNeField;
import com.iab.gpp.encoder.field.UsNhField;
import com.iab.gpp.encoder.field.UsNjField;
import com.iab.gpp.encoder.field.UsOrField;
import com.iab.gpp.encoder.field.UsTnField;
import com.iab.gpp.encoder.field.UsTxField;
import com.iab.gpp.encoder.field.UsUtField;
import com.iab.gpp.encoder.field.UsVaField;
import com.iab.gpp.encoder.section.UsCa;
import com.iab.gpp.encoder.section.UsCo;
import com.iab.gpp.encoder.section.UsCt;
import com.iab.gpp.encoder.section.UsDe;
import com.iab.gpp.encoder.section.UsFl;
import com.iab.gpp.encoder.section.UsIa;
import com.iab.gpp.encoder.section.UsMt;
import com.iab.gpp.encoder.section.UsNe;
import com.iab.gpp.encoder.section.UsNh;
import com.iab.gpp.encoder.section.UsNj;
import com.iab.gpp.encoder.section.UsOr;
import com.iab.gpp.encoder.section.UsTn;
import com.iab.gpp.encoder.section.UsTx;
import com.iab.gpp.encoder.section.UsUt;
import com.iab.gpp.encoder.section.UsVa;
import com.inmobi.cmp.core.model.mspa.USRegulationData;

import java.util.List;

// One adapter for all US state sections; sectionIndex selects the state (0 = CA ... 14 = VA).
public final class UsSectionFieldAdapter extends UsSectionAdapterBase
{
    /**
     * Fixed at construction and read by every override to pick a branch. It is never
     * range-checked, so an index such as 15 gets VA names and IDs from the default branches, yet
     * setTargetedAdvertisingOptOut forwards it to the base exactly as it does for index 0, and
     * setKnownChildSensitiveData sends it to the base instead of the VA path.
     */
    public final int sectionIndex;

    /**
     * Every state passes the same argument, 13, to the base constructor; only the stored index
     * differs between instances.
     */
    public UsSectionFieldAdapter(final int sectionIndex)
    {
        super(13);
        this.sectionIndex = sectionIndex;
    }

    /**
     * The index order is CA, CO, CT, DE, FL, IA, MT, NE, NH, NJ, OR, TN, TX, UT, then VA as the
     * default. For example, 4 gives UsFl.NAME, and both 14 and -1 give UsVa.NAME.
     */
    @Override
    public final String getSectionName()
    {
        switch (sectionIndex)
        {
            case 0:
                return UsCa.NAME;
            case 1:
                return UsCo.NAME;
            case 2:
                return UsCt.NAME;
            case 3:
                return UsDe.NAME;
            case 4:
                return UsFl.NAME;
            case 5:
                return UsIa.NAME;
            case 6:
                return UsMt.NAME;
            case 7:
                return UsNe.NAME;
            case 8:
                return UsNh.NAME;
            case 9:
                return UsNj.NAME;
            case 10:
                return UsOr.NAME;
            case 11:
                return UsTn.NAME;
            case 12:
                return UsTx.NAME;
            case 13:
                return UsUt.NAME;
            default:
                return UsVa.NAME;
        }
    }

    /**
     * Uses the same index order as getSectionName, so the two switches must be edited together or
     * a section's name and ID would disagree. For example, 12 gives UsTx.ID and 99 falls to
     * UsVa.ID.
     */
    @Override
    public final int getSectionId()
    {
        switch (sectionIndex)
        {
            case 0:
                return UsCa.ID;
            case 1:
                return UsCo.ID;
            case 2:
                return UsCt.ID;
            case 3:
                return UsDe.ID;
            case 4:
                return UsFl.ID;
            case 5:
                return UsIa.ID;
            case 6:
                return UsMt.ID;
            case 7:
                return UsNe.ID;
            case 8:
                return UsNh.ID;
            case 9:
                return UsNj.ID;
            case 10:
                return UsOr.ID;
            case 11:
                return UsTn.ID;
            case 12:
                return UsTx.ID;
            case 13:
                return UsUt.ID;
            default:
                return UsVa.ID;
        }
    }

    /**
     * A two-stage lookup. sectionIndex picks the state's field class, then
     * EnumOrdinals.ordinalOf(fieldId) yields a slot position from 0 to 15, and only the slots that
     * state defines return a name. Any other position returns the empty string, not an error, so
     * callers must treat "" as "this state has no such field". Every branch checks fieldId for 0
     * before calling ordinalOf.
     */
    @Override
    public final String getFieldName(final int fieldId)
    {
        // fieldId is a 1-based field constant (0 is rejected); it is mapped to the field's position first
        switch (sectionIndex)
        {
            // CA is the only branch with slot 2 (sharing opt-out notice), slot 5 (sensitive-data
            // limit-use notice) and slot 8 (sharing opt-out). It has no slot 0, 3, 6 or 9, so an
            // ordinal of 9 returns "".
            case 0:
                //Ca
                if (fieldId == 0)
                {
                    // throw null raises a NullPointerException, so a fieldId of 0 never reaches
                    // ordinalOf. Every other branch does the same.
                    throw null;
                }
                // Slot 12 here is PERSONAL_DATA_CONSENTS. DE, FL, MT, NE, NH, NJ, OR, TN and TX
                // use slot 12 for ADDITIONAL_DATA_PROCESSING_CONSENT instead.
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsCaField.SALE_OPT_OUT_NOTICE;
                    case 2:
                        return UsCaField.SHARING_OPT_OUT_NOTICE;
                    case 5:
                        return UsCaField.SENSITIVE_DATA_LIMIT_USE_NOTICE;
                    case 7:
                        return UsCaField.SALE_OPT_OUT;
                    case 8:
                        return UsCaField.SHARING_OPT_OUT;
                    case 10:
                        return UsCaField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsCaField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsCaField.PERSONAL_DATA_CONSENTS;
                    case 13:
                        return UsCaField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsCaField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsCaField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // CO, CT and VA share one slot set: 0, 1, 3, 7, 9, 10, 11, 13, 14 and 15. Each has a
            // sharing notice at slot 0 and has neither a processing notice at slot 6 nor anything
            // at slot 12.
            case 1:
                //Co
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 0:
                        return UsCoField.SHARING_NOTICE;
                    case 1:
                        return UsCoField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsCoField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 7:
                        return UsCoField.SALE_OPT_OUT;
                    case 9:
                        return UsCoField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsCoField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsCoField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 13:
                        return UsCoField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsCoField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsCoField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as CO; only the field class differs.
            case 2:
                //Ct
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 0:
                        return UsCtField.SHARING_NOTICE;
                    case 1:
                        return UsCtField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsCtField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 7:
                        return UsCtField.SALE_OPT_OUT;
                    case 9:
                        return UsCtField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsCtField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsCtField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 13:
                        return UsCtField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsCtField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsCtField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // DE, FL, NE, NH, NJ, OR, TN and TX all use slots 1, 3, 6, 7 and 9 through 15. Slot 6
            // is a processing notice and slot 12 is additional data processing consent. There is
            // no slot 0, so an ordinal of 0 returns "" here but SHARING_NOTICE for CO.
            case 3:
                //De
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsDeField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsDeField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsDeField.PROCESSING_NOTICE;
                    case 7:
                        return UsDeField.SALE_OPT_OUT;
                    case 9:
                        return UsDeField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsDeField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsDeField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsDeField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsDeField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsDeField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsDeField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as DE.
            case 4:
                //Fl
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsFlField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsFlField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsFlField.PROCESSING_NOTICE;
                    case 7:
                        return UsFlField.SALE_OPT_OUT;
                    case 9:
                        return UsFlField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsFlField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsFlField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsFlField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsFlField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsFlField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsFlField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // IA adds slot 4 (SENSITIVE_DATA_OPT_OUT_NOTICE) to the DE pattern but has no slot 12,
            // so an ordinal of 12 returns "" for IA while it names a consent field for DE.
            case 5:
                //Ia
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsIaField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsIaField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 4:
                        return UsIaField.SENSITIVE_DATA_OPT_OUT_NOTICE;
                    case 6:
                        return UsIaField.PROCESSING_NOTICE;
                    case 7:
                        return UsIaField.SALE_OPT_OUT;
                    case 9:
                        return UsIaField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsIaField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsIaField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 13:
                        return UsIaField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsIaField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsIaField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // MT combines the CO pattern (sharing notice at slot 0, no slot 6) with slot 12,
            // additional data processing consent.
            case 6:
                //Mt
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 0:
                        return UsMtField.SHARING_NOTICE;
                    case 1:
                        return UsMtField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsMtField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 7:
                        return UsMtField.SALE_OPT_OUT;
                    case 9:
                        return UsMtField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsMtField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsMtField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsMtField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsMtField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsMtField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsMtField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as DE.
            case 7:
                //Ne
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsNeField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsNeField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsNeField.PROCESSING_NOTICE;
                    case 7:
                        return UsNeField.SALE_OPT_OUT;
                    case 9:
                        return UsNeField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsNeField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsNeField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsNeField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsNeField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsNeField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsNeField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as DE.
            case 8:
                //Nh
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsNhField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsNhField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsNhField.PROCESSING_NOTICE;
                    case 7:
                        return UsNhField.SALE_OPT_OUT;
                    case 9:
                        return UsNhField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsNhField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsNhField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsNhField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsNhField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsNhField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsNhField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as DE.
            case 9:
                //NJ
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsNjField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsNjField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsNjField.PROCESSING_NOTICE;
                    case 7:
                        return UsNjField.SALE_OPT_OUT;
                    case 9:
                        return UsNjField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsNjField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsNjField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsNjField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsNjField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsNjField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsNjField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as DE.
            case 10:
                //OR
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsOrField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsOrField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsOrField.PROCESSING_NOTICE;
                    case 7:
                        return UsOrField.SALE_OPT_OUT;
                    case 9:
                        return UsOrField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsOrField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsOrField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsOrField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsOrField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsOrField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsOrField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as DE.
            case 11:
                //TN
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsTnField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsTnField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsTnField.PROCESSING_NOTICE;
                    case 7:
                        return UsTnField.SALE_OPT_OUT;
                    case 9:
                        return UsTnField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsTnField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsTnField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsTnField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsTnField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsTnField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsTnField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Same slot set as DE.
            case 12:
                //TX
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 1:
                        return UsTxField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsTxField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 6:
                        return UsTxField.PROCESSING_NOTICE;
                    case 7:
                        return UsTxField.SALE_OPT_OUT;
                    case 9:
                        return UsTxField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsTxField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsTxField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 12:
                        return UsTxField.ADDITIONAL_DATA_PROCESSING_CONSENT;
                    case 13:
                        return UsTxField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsTxField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsTxField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // UT follows CO but adds slot 4, named SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE. This
            // is a different constant from IA's SENSITIVE_DATA_OPT_OUT_NOTICE at the same slot.
            case 13:
                //UT
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 0:
                        return UsUtField.SHARING_NOTICE;
                    case 1:
                        return UsUtField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsUtField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 4:
                        return UsUtField.SENSITIVE_DATA_PROCESSING_OPT_OUT_NOTICE;
                    case 7:
                        return UsUtField.SALE_OPT_OUT;
                    case 9:
                        return UsUtField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsUtField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsUtField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 13:
                        return UsUtField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsUtField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsUtField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
            // Reached for index 14 and for any index outside 0–13, so an unexpected sectionIndex
            // still produces VA field names rather than failing.
            default:
                //VA
                if (fieldId == 0)
                {
                    throw null;
                }
                switch (EnumOrdinals.ordinalOf(fieldId))
                {
                    case 0:
                        return UsVaField.SHARING_NOTICE;
                    case 1:
                        return UsVaField.SALE_OPT_OUT_NOTICE;
                    case 3:
                        return UsVaField.TARGETED_ADVERTISING_OPT_OUT_NOTICE;
                    case 7:
                        return UsVaField.SALE_OPT_OUT;
                    case 9:
                        return UsVaField.TARGETED_ADVERTISING_OPT_OUT;
                    case 10:
                        return UsVaField.SENSITIVE_DATA_PROCESSING;
                    case 11:
                        return UsVaField.KNOWN_CHILD_SENSITIVE_DATA_CONSENTS;
                    case 13:
                        return UsVaField.MSPA_COVERED_TRANSACTION;
                    case 14:
                        return UsVaField.MSPA_OPT_OUT_OPTION_MODE;
                    case 15:
                        return UsVaField.MSPA_SERVICE_PROVIDER_MODE;
                    default:
                        return "";
                }
        }
    }


    private void setFlagR0Alt(final boolean value)
    {
    }

    private void setFlagX0Alt(final boolean value)
    {
    }

    private void setFlagY0Alt(final boolean value)
    {
    }

    private void setFlagZ0Alt(final boolean value)
    {
    }

    private void setFlagR0(final boolean value)
    {
    }

    private void setFlagS0Alt(final boolean value)
    {
    }

    private void setFlagS0(final boolean value)
    {
    }

    private void setFlagT0Alt(final boolean value)
    {
    }

    private void setFlagT0(final boolean value)
    {
    }

    private void setFlagU0Alt(final boolean value)
    {
    }

    private void setFlagU0(final boolean value)
    {
    }

    private void setFlagV0Alt(final boolean value)
    {
    }

    private void setFlagV0(final boolean value)
    {
    }

    private void setFlagW0Alt(final boolean value)
    {
    }

    private void setFlagW0(final boolean value)
    {
    }

    private void setFlagX0(final boolean value)
    {
    }

    private void setFlagY0(final boolean value)
    {
    }

    private void setFlagZ0(final boolean value)
    {
    }

    private void setFlagA1(final boolean value)
    {
    }

    private void setFlagB1(final boolean value)
    {
    }

    private void setFlagC1(final boolean value)
    {
    }

    private void setFlagD1(final boolean value)
    {
    }

    private void setFlagE1(final boolean value)
    {
    }

    private void setFlagF1(final boolean value)
    {
    }

    private void setFlagG1(final boolean value)
    {
    }

    private void setFlagH1(final boolean value)
    {
    }

    private void setFlagA0(final boolean value)
    {
    }

    private void setFlagB0(final boolean value)
    {
    }

    private void setFlagC0(final boolean value)
    {
    }

    private void setFlagD0(final boolean value)
    {
    }

    private void setFlagE0(final boolean value)
    {
    }

    private void setFlagF0(final boolean value)
    {
    }

    private void setFlagG0(final boolean value)
    {
    }

    private void setFlagH0(final boolean value)
    {
    }

    private void setFlagI0(final boolean value)
    {
    }

    private void setFlagJ0(final boolean value)
    {
    }

    private void setFlagK0(final boolean value)
    {
    }

    private void setFlagL0(final boolean value)
    {
    }

    private void setFlagM0(final boolean value)
    {
    }

    private void setFlagN0(final boolean value)
    {
    }

    private void setFlagO0(final boolean value)
    {
    }

    private void setFlagP0(final boolean value)
    {
    }

    private void setFlagQ0(final boolean value)
    {
    }


    /**
     * The value is dropped for CA (index 0). Every other index, including out-of-range ones,
     * defers to the base implementation.
     */
    @Override
    public void setSaleOptOutNotice(final boolean value)
    {
        if (sectionIndex != 0)
        {
            super.setSaleOptOutNotice(value);
        }
    }

    /**
     * Only index 0 and indexes outside 1–14 reach the base. For CO through VA the call does
     * nothing; for example, index 3 (DE) silently ignores the value. This is the opposite gate
     * from setSaleOptOutNotice.
     */
    @Override
    public void setTargetedAdvertisingOptOut(final boolean value)
    {
        if (sectionIndex < 1 || sectionIndex > 14)
        {
            super.setTargetedAdvertisingOptOut(value);
        }
    }

    /**
     * Same gate as setSaleOptOutNotice: the value is ignored for CA and forwarded for every other
     * index.
     */
    @Override
    public void setSensitiveDataOptOut(final boolean value)
    {
        if (sectionIndex != 0)
        {
            super.setSensitiveDataOptOut(value);
        }
    }

    /**
     * Same gate as setTargetedAdvertisingOptOut: only CA (0) or an out-of-range index forwards to
     * the base; CO through VA ignore the value.
     */
    @Override
    public void setSensitiveDataLimitUse(final boolean value)
    {
        if (sectionIndex < 1 || sectionIndex > 14)
        {
            super.setSensitiveDataLimitUse(value);
        }
    }

    /**
     * Three paths by state. CO, IA, NE, TN, TX, UT and VA store a single code. DE and NJ store a
     * list. CA, CT, FL, MT, NH, OR and out-of-range indexes defer to the base. In the first two
     * paths the encoded value is written to the field store under fieldId and then to
     * regulationData, so the encoded section and the model carry the same consent.
     */
    @Override
    public void setKnownChildSensitiveData(int fieldId, boolean value)
    {
        switch (sectionIndex)
        {
            case 1:
            case 5:
            case 7:
            case 11:
            case 12:
            case 13:
            case 14:
            {
                // A fieldId of 0 fails with a NullPointerException before either write, so a
                // rejected call changes neither store.
                if (fieldId == 0)
                {
                    throw null;
                }
                // true becomes 1 and false becomes 2. For example, value=false stores 2 in the
                // field and the one-element list [2] in regulationData, so the field holds a plain
                // number while the model holds a list.
                final int consent = value ? 1 : 2;
                setFieldValue(fieldId, consent);
                ((USRegulationData) regulationData).setKnownChildSensitiveDataConsents(CollectionUtil.singletonList(consent));
                return;
            }
            case 3:
            case 9:
            {
                // these sections hold one consent per child category (five entries)
                if (fieldId == 0)
                {
                    // Checked before the list is built, so a 0 fieldId leaves both stores
                    // unchanged here too.
                    throw null;
                }
                // Boxed once so the same Integer fills every entry; true yields [1, 1, 1, 1, 1],
                // which is stored as the field value and as the regulationData consents.
                final Integer consent = value ? 1 : 2;
                List consents = CollectionUtil.asList(new Integer[]{consent, consent, consent, consent, consent});
                setFieldValue(fieldId, consents);
                ((USRegulationData) regulationData).setKnownChildSensitiveDataConsents(consents);
                return;
            }
            default:
                // CA, CT, FL, MT, NH, OR and any index outside 0–14 end up here and get the base
                // behavior.
                super.setKnownChildSensitiveData(fieldId, value);
                return;
        }
    }


    /**
     * The listed indexes ignore the value. Only IA (5), UT (13) and indexes outside 0–14 reach the
     * base. For example, DE, whose field table has a processing notice at slot 6, does not forward
     * it here.
     */
    @Override
    public void setProcessingNotice(final boolean value) {
        switch (sectionIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
                break;
            default:
                super.setProcessingNotice(value);
                break;
        }
    }

    /**
     * For DE, FL, MT, NE, NH, NJ, OR, TN and TX, the same states whose field tables have
     * ADDITIONAL_DATA_PROCESSING_CONSENT at slot 12, the consent is encoded and written first to
     * regulationData and then to the field store. All other indexes defer to the base. The five
     * case groups below do identical work, so a change to one must be repeated in all of them.
     */
    @Override
    public void setAdditionalProcessingConsent(final Boolean value, final int fieldId) {

        int sectionId = sectionIndex;
        switch (sectionId) {
            case 9:
            case 3:
            case 7:
            case 10:
            case 6:
                    // Checked before regulationData is touched, so a 0 fieldId throws with both
                    // stores unchanged.
                    if (fieldId == 0) {
                        throw null;
                    }
                    // Only a value that areEqual finds equal to Boolean.TRUE gives 1; FALSE gives
                    // 2. For example, value=FALSE stores 2 in regulationData and 2 under fieldId.
                    final int consent = ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2;
                    ((USRegulationData)regulationData).setAdditionalProcessingDataConsent(
                            ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2);
                    // Written after regulationData, so if setFieldValue fails the model already
                    // holds the new consent.
                    setFieldValue(fieldId, consent);
                    break;
            // FL: same steps and encoding as the group above.
            case 4:
                if (fieldId == 0) {
                    throw null;
                }
                final int consent2 = ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2;
                ((USRegulationData)regulationData).setAdditionalProcessingDataConsent(
                        ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2);
                setFieldValue(fieldId, consent2);
                break;
            // TN: same steps and encoding as the first group.
            case 11:
                if (fieldId == 0) {
                    throw null;
                }
                final int consent3 = ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2;
                ((USRegulationData)regulationData).setAdditionalProcessingDataConsent(
                        ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2);
                setFieldValue(fieldId, consent3);
                break;
            // NH: same steps and encoding as the first group.
            case 8:
                if (fieldId == 0) {
                    throw null;
                }
                final int consent4 = ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2;
                ((USRegulationData)regulationData).setAdditionalProcessingDataConsent(
                        ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2);
                setFieldValue(fieldId, consent4);
                break;
            // TX: same steps and encoding as the first group.
            case 12:
                if (fieldId == 0) {
                    throw null;
                }
                final int consent5 = ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2;
                ((USRegulationData)regulationData).setAdditionalProcessingDataConsent(
                        ObjectUtil.areEqual(value, Boolean.TRUE) ? 1 : 2);
                setFieldValue(fieldId, consent5);
                break;

            // CA, CO, CT, IA, UT, VA and out-of-range indexes use the base behavior, with the
            // Boolean passed through as given rather than encoded.
            default:
                super.setAdditionalProcessingConsent(value, fieldId);
        }

        }
}
