/*
 * Holds constraint, margin, size, visibility, motion and transform values in four group objects,
 * plus a custom-value map and a transition id. The constructor creates each group and fills it
 * with defaults, applyTo copies the layout group onto a ConstraintParams and validates it, and
 * clone builds a fresh instance and copies values across field by field. Note which type each
 * field holds: colorState is VisibilityProps, transformState is MotionProps and motionState is
 * TransformProps.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSetState {
    public final VisibilityProps colorState;
    /**
     * Not copied by clone, so a copy always starts with an empty map.
     */
    public HashMap customValues = new HashMap();
    public final LayoutProps layoutState;
    public final TransformProps motionState;
    /**
     * Left at 0 by the constructor; clone copies it, while applyTo does not read it.
     */
    public int transitionId;
    public final MotionProps transformState;

    /**
     * Every group is created here and assigned to its final field, so none of the four group
     * references is ever null.
     */
    public ConstraintSetState() {
        VisibilityProps visibility = new VisibilityProps();
        visibility.visibility = 0;
        visibility.visibilityMode = 0;
        visibility.alpha = 1.0f;
        // NaN defaults here, in the motion group and for the pivots can only be detected with
        // Float.isNaN, because NaN == NaN is false.
        visibility.progress = Float.NaN;
        this.colorState = visibility;
        MotionProps motion = new MotionProps();
        // The motion group's int settings default to -1, except circleAngleTo, which starts at 0.
        motion.relativeTo = -1;
        motion.circleAngleTo = 0;
        motion.pathMotionArc = -1;
        motion.pathRotate = Float.NaN;
        motion.motionStagger = Float.NaN;
        motion.quantizePhase = Float.NaN;
        motion.quantizeSteps = -1;
        motion.quantizeInterpolator = null;
        motion.quantizeInterpolatorId = -1;
        this.transformState = motion;
        LayoutProps layout = new LayoutProps();
        layout.isGuideline = false;
        // Guideline offsets and percent all start at -1; besides barrierAllowsGoneWidgets,
        // guidelineUseRtl is the only layout boolean that starts true.
        layout.guideBegin = -1;
        layout.guideEnd = -1;
        layout.guidePercent = -1.0f;
        layout.guidelineUseRtl = true;
        // Every constraint target, from leftToLeft to endToEnd, starts at -1; applyTo copies all
        // fifteen onto the params unchanged.
        layout.leftToLeft = -1;
        layout.leftToRight = -1;
        layout.rightToLeft = -1;
        layout.rightToRight = -1;
        layout.topToTop = -1;
        layout.topToBottom = -1;
        layout.bottomToTop = -1;
        layout.bottomToBottom = -1;
        layout.baselineToBaseline = -1;
        layout.baselineToTop = -1;
        layout.baselineToBottom = -1;
        layout.startToEnd = -1;
        layout.startToStart = -1;
        layout.endToStart = -1;
        layout.endToEnd = -1;
        layout.horizontalBias = 0.5f;
        layout.verticalBias = 0.5f;
        layout.dimensionRatio = null;
        layout.circleConstraint = -1;
        layout.circleRadius = 0;
        layout.circleAngle = 0.0f;
        layout.editorAbsoluteX = -1;
        layout.editorAbsoluteY = -1;
        layout.orientation = -1;
        layout.leftMargin = 0;
        layout.rightMargin = 0;
        layout.topMargin = 0;
        layout.bottomMargin = 0;
        layout.endMargin = 0;
        layout.startMargin = 0;
        layout.baselineMargin = 0;
        // Gone margins start at Integer.MIN_VALUE rather than 0, so a stored 0 can still be told
        // apart from the default.
        layout.goneLeftMargin = Integer.MIN_VALUE;
        layout.goneTopMargin = Integer.MIN_VALUE;
        layout.goneRightMargin = Integer.MIN_VALUE;
        layout.goneBottomMargin = Integer.MIN_VALUE;
        layout.goneEndMargin = Integer.MIN_VALUE;
        layout.goneStartMargin = Integer.MIN_VALUE;
        layout.goneBaselineMargin = Integer.MIN_VALUE;
        // Weights default to -1.0f, while chain styles and the default, maximum and minimum sizes
        // start at 0 and both size percents at 1.0f.
        layout.verticalWeight = -1.0f;
        layout.horizontalWeight = -1.0f;
        layout.horizontalChainStyle = 0;
        layout.verticalChainStyle = 0;
        layout.widthDefault = 0;
        layout.heightDefault = 0;
        layout.widthMax = 0;
        layout.heightMax = 0;
        layout.widthMin = 0;
        layout.heightMin = 0;
        layout.widthPercent = 1.0f;
        layout.heightPercent = 1.0f;
        // barrierDirection and helperType start at -1 and barrierMargin at 0.
        layout.barrierDirection = -1;
        layout.barrierMargin = 0;
        layout.helperType = -1;
        layout.constrainedWidth = false;
        layout.constrainedHeight = false;
        layout.barrierAllowsGoneWidgets = true;
        layout.wrapBehavior = 0;
        this.layoutState = layout;
        TransformProps transform = new TransformProps();
        transform.rotation = 0.0f;
        transform.rotationX = 0.0f;
        transform.rotationY = 0.0f;
        transform.scaleX = 1.0f;
        transform.scaleY = 1.0f;
        // Transform defaults are zero rotation and translation, a scale of 1, NaN pivots,
        // pivotTarget -1 and elevation off.
        transform.pivotX = Float.NaN;
        transform.pivotY = Float.NaN;
        transform.pivotTarget = -1;
        transform.translationX = 0.0f;
        transform.translationY = 0.0f;
        transform.translationZ = 0.0f;
        transform.applyElevation = false;
        transform.elevation = 0.0f;
        this.motionState = transform;
    }

    /**
     * Copies only the layout group onto params; the visibility, motion and transform groups and
     * customValues are not read. Most fields map one to one, but the size fields are renamed on
     * the way: widthDefault becomes defaultWidth, widthMax becomes maxWidth, widthPercent becomes
     * percentWidth, and likewise for height.
     */
    public final void applyTo(ConstraintParams params) {
        LayoutProps layout = this.layoutState;
        params.leftToLeft = layout.leftToLeft;
        params.leftToRight = layout.leftToRight;
        params.rightToLeft = layout.rightToLeft;
        params.rightToRight = layout.rightToRight;
        params.topToTop = layout.topToTop;
        params.topToBottom = layout.topToBottom;
        params.bottomToTop = layout.bottomToTop;
        params.bottomToBottom = layout.bottomToBottom;
        params.baselineToBaseline = layout.baselineToBaseline;
        params.baselineToTop = layout.baselineToTop;
        params.baselineToBottom = layout.baselineToBottom;
        params.startToEnd = layout.startToEnd;
        params.startToStart = layout.startToStart;
        params.endToStart = layout.endToStart;
        params.endToEnd = layout.endToEnd;
        params.leftMargin = layout.leftMargin;
        params.rightMargin = layout.rightMargin;
        params.topMargin = layout.topMargin;
        params.bottomMargin = layout.bottomMargin;
        params.goneStartMargin = layout.goneStartMargin;
        params.goneEndMargin = layout.goneEndMargin;
        params.goneTopMargin = layout.goneTopMargin;
        params.goneBottomMargin = layout.goneBottomMargin;
        params.horizontalBias = layout.horizontalBias;
        params.verticalBias = layout.verticalBias;
        params.circleConstraint = layout.circleConstraint;
        params.circleRadius = layout.circleRadius;
        params.circleAngle = layout.circleAngle;
        params.dimensionRatio = layout.dimensionRatio;
        params.editorAbsoluteX = layout.editorAbsoluteX;
        params.editorAbsoluteY = layout.editorAbsoluteY;
        params.verticalWeight = layout.verticalWeight;
        params.horizontalWeight = layout.horizontalWeight;
        params.verticalChainStyle = layout.verticalChainStyle;
        params.horizontalChainStyle = layout.horizontalChainStyle;
        params.constrainedWidth = layout.constrainedWidth;
        params.constrainedHeight = layout.constrainedHeight;
        params.defaultWidth = layout.widthDefault;
        params.defaultHeight = layout.heightDefault;
        params.maxWidth = layout.widthMax;
        params.maxHeight = layout.heightMax;
        params.minWidth = layout.widthMin;
        params.minHeight = layout.heightMin;
        params.percentWidth = layout.widthPercent;
        params.percentHeight = layout.heightPercent;
        params.orientation = layout.orientation;
        params.guidePercent = layout.guidePercent;
        params.guideBegin = layout.guideBegin;
        params.guideEnd = layout.guideEnd;
        params.width = layout.width;
        params.height = layout.height;
        // A null tag leaves whatever tag params already has instead of clearing it.
        String tag = layout.constraintTag;
        if (tag != null) {
            params.constraintTag = tag;
        }
        params.wrapBehavior = layout.wrapBehavior;
        // Start and end margins go through setters, after the left and right margin fields above
        // have been assigned.
        params.setMarginStart(layout.startMargin);
        params.setMarginEnd(layout.endMargin);
        // Called only after every value above is in place, so it sees the complete set.
        params.validate();
    }

    /**
     * Starts from a freshly constructed instance, so the copy owns its own four group objects and
     * any field not copied below keeps its constructor default.
     */
    public final Object clone() {
        ConstraintSetState constraintSetState = new ConstraintSetState();
        LayoutProps layout = this.layoutState;
        boolean isGuideline = layout.isGuideline;
        LayoutProps target = constraintSetState.layoutState;
        // The copy also carries layout fields that applyTo never writes, such as isGuideline,
        // guidelineUseRtl, the barrier settings and helperType.
        target.isGuideline = isGuideline;
        target.width = layout.width;
        target.height = layout.height;
        target.guideBegin = layout.guideBegin;
        target.guideEnd = layout.guideEnd;
        target.guidePercent = layout.guidePercent;
        target.guidelineUseRtl = layout.guidelineUseRtl;
        target.leftToLeft = layout.leftToLeft;
        target.leftToRight = layout.leftToRight;
        target.rightToLeft = layout.rightToLeft;
        target.rightToRight = layout.rightToRight;
        target.topToTop = layout.topToTop;
        target.topToBottom = layout.topToBottom;
        target.bottomToTop = layout.bottomToTop;
        target.bottomToBottom = layout.bottomToBottom;
        target.baselineToBaseline = layout.baselineToBaseline;
        target.baselineToTop = layout.baselineToTop;
        target.baselineToBottom = layout.baselineToBottom;
        target.startToEnd = layout.startToEnd;
        target.startToStart = layout.startToStart;
        target.endToStart = layout.endToStart;
        target.endToEnd = layout.endToEnd;
        target.horizontalBias = layout.horizontalBias;
        target.verticalBias = layout.verticalBias;
        target.dimensionRatio = layout.dimensionRatio;
        target.circleConstraint = layout.circleConstraint;
        target.circleRadius = layout.circleRadius;
        target.circleAngle = layout.circleAngle;
        target.editorAbsoluteX = layout.editorAbsoluteX;
        target.editorAbsoluteY = layout.editorAbsoluteY;
        target.orientation = layout.orientation;
        target.leftMargin = layout.leftMargin;
        target.rightMargin = layout.rightMargin;
        target.topMargin = layout.topMargin;
        target.bottomMargin = layout.bottomMargin;
        target.endMargin = layout.endMargin;
        target.startMargin = layout.startMargin;
        target.baselineMargin = layout.baselineMargin;
        target.goneLeftMargin = layout.goneLeftMargin;
        target.goneTopMargin = layout.goneTopMargin;
        target.goneRightMargin = layout.goneRightMargin;
        target.goneBottomMargin = layout.goneBottomMargin;
        target.goneEndMargin = layout.goneEndMargin;
        target.goneStartMargin = layout.goneStartMargin;
        target.goneBaselineMargin = layout.goneBaselineMargin;
        target.verticalWeight = layout.verticalWeight;
        target.horizontalWeight = layout.horizontalWeight;
        target.horizontalChainStyle = layout.horizontalChainStyle;
        target.verticalChainStyle = layout.verticalChainStyle;
        target.widthDefault = layout.widthDefault;
        target.heightDefault = layout.heightDefault;
        target.widthMax = layout.widthMax;
        target.heightMax = layout.heightMax;
        target.widthMin = layout.widthMin;
        target.heightMin = layout.heightMin;
        target.widthPercent = layout.widthPercent;
        target.heightPercent = layout.heightPercent;
        target.barrierDirection = layout.barrierDirection;
        target.barrierMargin = layout.barrierMargin;
        target.helperType = layout.helperType;
        target.constraintTag = layout.constraintTag;
        // referenceIds is copied into a new array only when referenceIdString is null. For
        // example, {4, 7} with no string gives the copy its own {4, 7}, so writes to one array do
        // not show in the other. When the string is set, the copy gets a null array and only the
        // string.
        int[] referenceIds = layout.referenceIds;
        if (referenceIds == null || layout.referenceIdString != null) {
            target.referenceIds = null;
        } else {
            target.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
        }
        target.referenceIdString = layout.referenceIdString;
        target.constrainedWidth = layout.constrainedWidth;
        target.constrainedHeight = layout.constrainedHeight;
        target.barrierAllowsGoneWidgets = layout.barrierAllowsGoneWidgets;
        target.wrapBehavior = layout.wrapBehavior;
        // Only four motion fields are copied; circleAngleTo and the quantize settings keep the
        // constructor defaults.
        MotionProps motion = this.transformState;
        int relativeTo = motion.relativeTo;
        MotionProps motionTarget = constraintSetState.transformState;
        motionTarget.relativeTo = relativeTo;
        motionTarget.pathMotionArc = motion.pathMotionArc;
        motionTarget.motionStagger = motion.motionStagger;
        motionTarget.pathRotate = motion.pathRotate;
        VisibilityProps visibility = this.colorState;
        int visibilityValue = visibility.visibility;
        VisibilityProps visibilityTarget = constraintSetState.colorState;
        visibilityTarget.visibility = visibilityValue;
        visibilityTarget.alpha = visibility.alpha;
        visibilityTarget.progress = visibility.progress;
        visibilityTarget.visibilityMode = visibility.visibilityMode;
        TransformProps transform = this.motionState;
        float rotation = transform.rotation;
        TransformProps transformTarget = constraintSetState.motionState;
        transformTarget.rotation = rotation;
        transformTarget.rotationX = transform.rotationX;
        transformTarget.rotationY = transform.rotationY;
        transformTarget.scaleX = transform.scaleX;
        transformTarget.scaleY = transform.scaleY;
        transformTarget.pivotX = transform.pivotX;
        transformTarget.pivotY = transform.pivotY;
        transformTarget.pivotTarget = transform.pivotTarget;
        transformTarget.translationX = transform.translationX;
        transformTarget.translationY = transform.translationY;
        transformTarget.translationZ = transform.translationZ;
        transformTarget.applyElevation = transform.applyElevation;
        transformTarget.elevation = transform.elevation;
        constraintSetState.transitionId = this.transitionId;
        return constraintSetState;
    }
}
