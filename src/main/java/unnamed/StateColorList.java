/*
 * Resolves a color from a view's state set. inflate reads a selector XML resource, and parseItems
 * turns each item into a state spec and a ColorValue added to a StateListBuilder, which builds the
 * list. colorForState picks the first matching spec, and each non-null ColorComponent then
 * overrides its channel with a per-state value. The default-color methods use each component's
 * default value instead, and toBuilder copies the lists back into a builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class StateColorList implements ColorStateSource {

    /**
     * Number of valid entries in stateSpecs and colors; only indices below this count are matched
     * or copied.
     */
    public final int stateCount;
    public final ColorValue defaultColor;
    /**
     * Parallel arrays: stateSpecs[i] is the spec whose color is colors[i]. In each spec a positive
     * id requires that state and a negative id requires its absence.
     */
    public final int[][] stateSpecs;
    public final ColorValue[] colors;

    // These are used for overriding specific color components.
    public final ColorComponent redSpec;
    public final ColorComponent greenSpec;
    public final ColorComponent blueSpec;
    public final ColorComponent alphaSpec;

    public StateColorList(StateListBuilder builder) {
        this.stateCount = builder.stateCount;
        this.defaultColor = (ColorValue) builder.defaultColor;
        this.stateSpecs = (int[][]) builder.stateSpecs;
        this.colors = (ColorValue[]) builder.colors;
        this.redSpec = (ColorComponent) builder.redSpec;
        this.greenSpec = (ColorComponent) builder.greenSpec;
        this.blueSpec = (ColorComponent) builder.blueSpec;
        this.alphaSpec = (ColorComponent) builder.alphaSpec;
    }

    public static void parseItems(StateListBuilder colorList, Context context, XmlResourceParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are taken only one level below the selector element; deeper tags are skipped, and
        // parsing stops at the selector's end tag or at the end of the document.
        int depthAllowedStatters = xmlPullParser.getDepth() + 1;

        while (true) {
            int eventType = xmlPullParser.next();
            if (eventType == XmlPullParser.END_DOCUMENT) {
                return;
            }

            int newDepth = xmlPullParser.getDepth();
            if (newDepth < depthAllowedStatters && eventType == XmlPullParser.END_TAG) {
                return;
            }

            boolean validItemTag =
                    eventType == XmlPullParser.START_TAG
                        && newDepth <= depthAllowedStatters
                        && xmlPullParser.getName().equals("item");
            if (validItemTag) {
                Resources resources = context.getResources();
                int[] rStyleable = StyleAttrs.stateListItem;
                TypedArray typedArray;
                if (theme == null) typedArray = resources.obtainAttributes(attributeSet, rStyleable);
                else typedArray = theme.obtainStyledAttributes(attributeSet, rStyleable, 0, 0);

                ColorValue color =
                    ColorValue.builder(
                        context,
                        typedArray.getResourceId(
                            0,
                            0),
                        typedArray.getResourceId(
                            1,
                            0)).build();

                // Recycled right after the two resource ids are read, so the array must not be
                // used afterwards.
                typedArray.recycle();

                int numStatters = 0;
                int numAttributes = attributeSet.getAttributeCount();
                int[] stateSet = new int[numAttributes];
                for (int i = 0; i < numAttributes; i++) {
                    int attrResId = attributeSet.getAttributeNameResource(i);
                    // the two attributes that pick the color are not states
                    if (attrResId == 2130969819) continue;
                    if (attrResId == 2130969830) continue;
                    // A true attribute keeps the id positive and a false one negates it. So
                    // state_pressed=true with state_enabled=false gives {pressed, -enabled},
                    // meaning pressed and not enabled.
                    int attrValue =
                            attributeSet.getAttributeBooleanValue(
                                    i,
                                    false)
                                ? attrResId
                                : -attrResId;
                    stateSet[numStatters++] = attrValue;
                }

                // trimStateSet drops the unused tail left by skipped attributes. Items are
                // appended in document order, which decides which spec matches first.
                colorList.addState(StateSet.trimStateSet(stateSet, numStatters), color);
            }
        }
    }

    @Override
    public ColorValue withAlpha(float alpha) {
        return buildDefaultColor().withAlpha(alpha);
    }

    @Override
    public ColorValue colorForState(int[] stateSet) {
        // The first spec in order that matches wins, so a broad spec placed early hides later,
        // narrower ones.
        int index = -1;
        for (int i = 0; i < stateCount; i++) {
            if (StateSet.stateSetMatches(stateSpecs[i], stateSet)) {
                index = i;
                break;
            }
        }

        if (index < 0) {
            // If nothing matches, the first spec that matches the wildcard is used; with no such
            // spec the default color is returned.
            for (int i = 0; i < stateCount; i++) {
                // Against the wildcard, a spec matches only when it requires no state to be
                // present, such as an empty spec or one with only negated ids.
                if (StateSet.stateSetMatches(stateSpecs[i], StateSet.WILD_CARD)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) return buildDefaultColor();
        }

        ColorValue[] colors = this.colors;
        ColorComponent alphaSpec = this.alphaSpec;
        ColorComponent blueSpec = this.blueSpec;
        ColorComponent greenSpec = this.greenSpec;
        ColorComponent redSpec = this.redSpec;

        if (redSpec == null &&
                greenSpec == null &&
                blueSpec == null &&
                alphaSpec == null)
            return colors[index];

        // Each non-null component replaces one channel with its value for the same state set. For
        // example, with only alphaSpec set, the item's red, green and blue are kept and only alpha
        // changes.
        ColorValueBuilder builder = (colors[index]).toBuilder();
        if (redSpec != null) builder.red = redSpec.valueForState(stateSet);
        if (greenSpec != null) builder.green = greenSpec.valueForState(stateSet);
        if (blueSpec != null) builder.blue = blueSpec.valueForState(stateSet);
        if (alphaSpec != null) builder.alpha = alphaSpec.valueForState(stateSet);

        return builder.build();
    }

    @Override
    public ColorValue getDefaultColor() {
        return this.buildDefaultColor();
    }

    @Override
    public ColorValue withTint(ColorModifier colorFilter) {
        return buildDefaultColor().withTint(colorFilter);
    }

    @Override
    public final boolean isStateful(){
        // Stateful when there is more than one spec or when any component varies across more than
        // one state.
        return this.stateCount > 1 ||
                this.redSpec != null && this.redSpec.stateCount > 1 ||
                this.greenSpec != null && this.greenSpec.stateCount > 1 ||
                this.blueSpec != null && this.blueSpec.stateCount > 1 ||
                this.alphaSpec != null && this.alphaSpec.stateCount > 1;
    }

    /**
     * Applies the same override rule as colorForState, but each component contributes its
     * defaultValue instead of a per-state value.
     */
    public final ColorValue buildDefaultColor() {
        ColorValue colorValue = defaultColor;
        ColorComponent alphaSpec = this.alphaSpec;
        ColorComponent blueSpec = this.blueSpec;
        ColorComponent greenSpec = this.greenSpec;
        ColorComponent redSpec = this.redSpec;

        if (redSpec == null &&
                greenSpec == null &&
                blueSpec == null &&
                alphaSpec == null)
            return colorValue;

        ColorValueBuilder coloBu = colorValue.toBuilder();

        if (redSpec != null) {
            coloBu.red = redSpec.defaultValue;
        }
        if (greenSpec != null) {
            coloBu.green = greenSpec.defaultValue;
        }
        if (blueSpec != null) {
            coloBu.blue = blueSpec.defaultValue;
        }
        if (alphaSpec != null) {
            coloBu.alpha = alphaSpec.defaultValue;
        }

        return coloBu.build();
    }

    public final StateListBuilder toBuilder() {
        StateListBuilder colorList = new StateListBuilder((byte)1);
        colorList.stateCount = stateCount;
        colorList.defaultColor = defaultColor;
        // The new arrays match the old lengths, but only the first stateCount entries are copied;
        // the inner int arrays are shared with this list, not cloned.
        int[][] specsCopy = new int[stateSpecs.length][];
        colorList.stateSpecs = specsCopy;
        colorList.colors = new ColorValue[colors.length];
        System.arraycopy(stateSpecs, 0, specsCopy, 0, stateCount);
        System.arraycopy(colors, 0, (ColorValue[]) colorList.colors, 0, colorList.stateCount);

        colorList.redSpec = redSpec;
        colorList.greenSpec = greenSpec;
        colorList.blueSpec = blueSpec;
        colorList.alphaSpec = alphaSpec;

        return colorList;
    }

    public static StateColorList inflate(Context context, TypedArray typedArray, int num) {
        int resourceId = typedArray.getResourceId(num, 0);
        // Returns null when index num holds no resource id, or holds one whose type is not xml.
        if (resourceId == 0 || !(Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")))
            return null;

        StateListBuilder colorList = new StateListBuilder((byte)1);
        colorList.reset();

        try {
            try (

                XmlResourceParser xmlPullParser =
                        context.getResources().getXml(
                                resourceId)) {
                int next;

                AttributeSet attributeSet = Xml.asAttributeSet(xmlPullParser);
                // Skips prolog events until the root start tag; a document without one is treated
                // as a parse error.
                do {
                   next = xmlPullParser.next();
                   if (next == XmlPullParser.END_DOCUMENT) {
                       throw new XmlPullParserException("No start tag found");
                   }
                } while (next != XmlPullParser.START_TAG);

                // Only a selector root is parsed; any other root yields a list built from the
                // reset builder.
                if (xmlPullParser.getName().equals("selector")) {

                    parseItems(colorList, context, xmlPullParser, attributeSet, context.getTheme());
                }

            }

        } catch (XmlPullParserException |
                 IOException |
                 Resources.NotFoundException throwable
        ) {
           // On a parse, read or missing-resource error, the builder is reset before it is built
           // instead of being built from a partly parsed list.
           colorList.reset();
        }
        return colorList.build();
    }
}
