/*
 * WorkManager's Room schema migrations for its WorkDatabase, under the field names the callers use.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.work.impl.Migration_11_12;
import androidx.work.impl.Migration_12_13;
import androidx.work.impl.Migration_15_16;
import androidx.work.impl.Migration_16_17;
import androidx.work.impl.Migration_1_2;
import androidx.work.impl.Migration_3_4;
import androidx.work.impl.Migration_4_5;
import androidx.work.impl.Migration_6_7;
import androidx.work.impl.Migration_7_8;
import androidx.work.impl.Migration_8_9;

/**
 * Holds one Room Migration per version step; the numbers in each field name are the schema version
 * it upgrades from and the version it reaches.
 */
public final class Migrations {
    /**
     * Private so the class serves only as a holder of static fields.
     */
    private Migrations() {
    }

    /**
     * Each field reuses the library's single INSTANCE object, so every read of a field yields that
     * same migration rather than a new one.
     */
    public static final Migration migration1To2 = Migration_1_2.INSTANCE;

    public static final Migration migration3To4 = Migration_3_4.INSTANCE;

    public static final Migration migration4To5 = Migration_4_5.INSTANCE;

    public static final Migration migration6To7 = Migration_6_7.INSTANCE;

    public static final Migration migration7To8 = Migration_7_8.INSTANCE;

    public static final Migration migration8To9 = Migration_8_9.INSTANCE;

    public static final Migration migration11To12 = Migration_11_12.INSTANCE;

    public static final Migration migration12To13 = Migration_12_13.INSTANCE;

    public static final Migration migration15To16 = Migration_15_16.INSTANCE;

    public static final Migration migration16To17 = Migration_16_17.INSTANCE;
}
