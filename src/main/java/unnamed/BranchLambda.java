/*
 * Packs four callbacks behind one two-argument function: kind chooses which one runs, and the
 * lines list, which must be set before invoke, feeds all of them. Kinds 0 to 2 take a Zone and a
 * flags integer and emit UI: a joined text block, a pluralized title sized by the list, or a
 * column of certificate detail items. They skip their whole group when the Zone says nothing
 * changed. The default kind instead searches a character sequence for the earliest occurrence of
 * any listed string and reports its position and length.
 */
package unnamed;

import android.content.res.Resources;

import com.raldevex.mailctrl.R;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BranchLambda implements Function2 {
    public final byte kind;
    /**
     * Kind 1 uses only the size, kind 2 reads CertificateItem elements, and the search casts the
     * elements to String.
     */
    public List lines;

    public BranchLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.kind) {
            case 1:
                Zone zone = (Zone) obj;
                Integer num = (Integer) obj2;
                int intValue = num.intValue();
                // The second argument is false only when the low two bits of the flags are exactly
                // 2, so flags 2 gives false and 3 gives true. When shouldExecute refuses,
                // skipToGroupEnd keeps the Zone's group structure in step.
                if (zone.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int size = this.lines.size();
                    Resources resources = (Resources) zone.consume(CompositionLocals.LocalResources);
                    // The list size selects the plural form, so one line and several lines give
                    // different title wording.
                    String quantityString = resources.getQuantityString(R.plurals.pgp_import_title, size);
                    TextComposables.Text(quantityString, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, zone, 0, 0, 262142);
                } else {
                    zone.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Zone zone2 = (Zone) obj;
                Integer num2 = (Integer) obj2;
                int intValue2 = num2.intValue();
                if (zone2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Controller lazyController = SecpConstantsP.rememberSpec(ControllerFactory.DEFAULT, SecpConstantsP.currentSpec(zone2), true);
                    LayoutPolicy layoutPolicy = LayoutPolicies.create(Dimens.toDp(12.0F), SecureMailUtils.LAYOUT_ALIGNMENT, zone2, 6);
                    int hash = Long.hashCode(zone2.keyHash);
                    Host host = zone2.getHost();
                    Controller swCtx = ContextUtils.rememberContext(zone2, lazyController);
                    NodeCompanion.INSTANCE.getClass();
                    // While inserting, a fresh node is created; otherwise the existing one is
                    // reused, so the following setters apply to the same node on every pass.
                    zone2.startMovableGroup();
                    if (zone2.inserting) {
                        zone2.createNode(ComposeAnchor.CONSTRUCTOR);
                    } else {
                        zone2.useNode();
                    }

                    SelectionOps.set(SecureMailUtils.SET_MODIFIER, zone2, layoutPolicy);

                    SelectionOps.set(SecureMailUtils.SET_HOST, zone2, host);

                    Integer hashValue = hash;
                    SelectionOps.set(SecureMailUtils.SET_HASH, zone2, hashValue);

                    SelectionOps.endNode(zone2);
                    SelectionOps.set(SecureMailUtils.SET_CONTEXT, zone2, swCtx);
                    // The replace group with its fixed key wraps the per-certificate items;
                    // endGroup(false) closes it, and endGroup(true) then closes the outer movable
                    // group opened above.
                    zone2.startReplaceGroup(-1089774708);
                    Iterator it = this.lines.iterator();
                    while (it.hasNext()) {
                        CertificateItem item = (CertificateItem) it.next();
                        EncodableObject.SmimeCertDetails(item, zone2, 8);
                    }
                    zone2.endGroup(false);
                    zone2.endGroup(true);
                } else {
                    zone2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                Zone zone3 = (Zone) obj;
                Integer num3 = (Integer) obj2;
                int intValue3 = num3.intValue();
                if (zone3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Object composer1 = zone3.nextSlot();
                    // The transform is made once and stored in the Zone's slot, so later passes
                    // reuse the same instance instead of allocating a new one.
                    if (composer1 == ComposerSlots.EMPTY) {
                        composer1 = new LambdaAdapter((byte) 29);
                        zone3.updateValue(composer1);
                    }
                    // Each element goes through the stored transform, and the results are joined
                    // with newline separators.
                    final String joinToString = CollectionUtils.joinToString(this.lines, "\n", null, null, (Function1) composer1, 30);
                    final TextStyle textStyle = ((ThemeState) zone3.consume(Locals.KEY)).textStyle;
                    int offset = TimeUtils.offset;
                    long now = TimeUtils.now(zone3);
                    TextComposables.Text(joinToString, null, now, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, zone3, 0, 0, 131066);
                } else {
                    zone3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                CharSequence charSequence = (CharSequence) obj;
                int intValue4 = ((Integer) obj2).intValue();
                charSequence.getClass();
                LabeledOption match = null;
                // With one search string, a direct indexOf from the start index is enough.
                if (this.lines.size() == 1) {
                    String str = (String) CollectionUtils.first(this.lines);
                    int indexOf = StringUtils.indexOf(charSequence, str, intValue4, false, 4);
                    if (indexOf >= 0) {
                        match = new LabeledOption(indexOf, str);
                    }
                } else {
                    // A negative start is treated as 0 before the index scan.
                    if (intValue4 < 0) {
                        intValue4 = 0;
                    }
                    Progression range = new IndexRange(intValue4, charSequence.length(), 1);
                    boolean z = charSequence instanceof String;
                    i = range.last;
                    if (z) {
                        if (intValue4 <= i) {
                            // At each index the first list entry that matches there wins, in list
                            // order rather than by length, and the scan stops at range.last.
                            // Example: text "a=b", lines ["=", "b"], start 0: index 0 matches
                            // nothing and index 1 matches "=", giving index 1.
                            while (true) {
                                Iterator it2 = this.lines.iterator();
                                String str2 = null;
                                while (it2.hasNext()) {
                                    String str3 = (String) it2.next();
                                    if (str3.regionMatches(0, (String) charSequence, intValue4, str3.length())) {
                                        str2 = str3;
                                        break;
                                    }
                                }
                                if (str2 != null) {
                                    match = new LabeledOption(intValue4, str2);
                                    break;
                                }
                                if (intValue4 == i) {
                                    break;
                                }
                                intValue4++;
                            }
                        }
                    } else {
                        if (intValue4 <= i) {
                            while (true) {
                                Iterator it3 = this.lines.iterator();
                                String str4 = null;
                                while (it3.hasNext()) {
                                    String str5 = (String) it3.next();
                                    if (StringUtils.regionMatches(str5, 0, charSequence, intValue4, str5.length(), false)) {
                                        str4 = str5;
                                        break;
                                    }
                                }
                                if (str4 != null) {
                                    match = new LabeledOption(intValue4, str4);
                                    break;
                                }
                                if (intValue4 == i) {
                                    break;
                                }
                                intValue4++;
                            }
                        }
                    }
                }
                if (match == null) {
                    return null;
                }
                // The result pairs the match index with the matched string's length, so the
                // example above yields (1, 1); no match anywhere yields null.
                return new LabeledOption(match.value, Integer.valueOf(((String) match.label).length()));
        }
    }

}
