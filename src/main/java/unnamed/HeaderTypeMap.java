package unnamed;

import com.ralvalix.pegasus.Header;

public final class HeaderTypeMap {
    /**
     * Maps each Mode ordinal to a switch case number; unmapped styles stay 0.
     */
    public static final int[] $SwitchMap$com$qup$pegasus$Header$b = new int[Header.Mode.values().length];

    static {
        $SwitchMap$com$qup$pegasus$Header$b[Header.Mode.TITLE_CENTER_AND_BACK_BUTTON.ordinal()] = 1;
        $SwitchMap$com$qup$pegasus$Header$b[Header.Mode.TITLE_CENTER_AND_CLOSE_BUTTON.ordinal()] = 2;
    }
}
