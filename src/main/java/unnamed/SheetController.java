/*
 * The composable slots of a bottom sheet: its drag handle, its content and the content behind it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SheetController {
    public Function2 dragHandle;
    public Function2 sheetContent;
    public Function2 content;
}
