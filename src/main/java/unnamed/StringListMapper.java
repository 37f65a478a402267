/*
 * Converts a list of enum values to their string forms, mapping null to a shared empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class StringListMapper extends BaseMapper {
    public Object defaultValue() {
        return EmptyLists.VALUE;
    }

    public List toStrings(Object obj) {
        List<Enum> enumList = (List) obj;
        if (enumList == null) {
            return EmptyLists.VALUE;
        }
        // Capacity comes from the input's size when it is known, else 10; the input order is kept.
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(enumList, 10));
        for (Enum value : enumList) {
            arrayList.add(value.toString());
        }
        return arrayList;
    }

    public StringListMapper(boolean nullable) {
        super(nullable);
    }
}
