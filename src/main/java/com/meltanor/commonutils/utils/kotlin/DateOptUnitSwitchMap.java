/*
 * Table indexed by DateOptUnit ordinal, giving 1 for YEAR, 2 for MONTH and 3 for DATE; any other
 * constant's slot stays 0.
 */
package com.meltanor.commonutils.utils.kotlin;

public final class DateOptUnitSwitchMap {

        public static final int[] DATE_OPT_UNIT_ORDINALS;

        static {
            DATE_OPT_UNIT_ORDINALS = new int[DateOptUnit.values().length];
            DATE_OPT_UNIT_ORDINALS[DateOptUnit.YEAR.ordinal()] = 1;
            DATE_OPT_UNIT_ORDINALS[DateOptUnit.MONTH.ordinal()] = 2;
            DATE_OPT_UNIT_ORDINALS[DateOptUnit.DATE.ordinal()] = 3;
        }
    }
