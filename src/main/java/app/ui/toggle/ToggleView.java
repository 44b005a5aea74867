/*
 * Paints a toggle from two drawn shapes, box and control, plus an ON and an OFF end state for
 * each. onLayout recomputes the geometry from the current size and copies the end state chosen by
 * checked into the drawn shapes. turnOn and turnOff instead animate from one end state to the
 * other through AnimatorFactory, whose listeners write into the drawn shapes and request a redraw.
 */
package app.ui.toggle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import h.j_2;

/*
	ToggleView — draws a bordered box with a sliding control disk.

	Box    : rounded rectangle; fill + stroke drawn with separate Paint objects.
	Control: filled circle + stroke. X-position animates during ON/OFF transition.
	All colors animated via ArgbEvaluator; X via ValueAnimator.
*/
public class ToggleView extends View {



	public BoxShape box, boxOn, boxOff;
	public ControlShape control, controlOn, controlOff;
	public Paint boxFill, boxStroke, controlFill, controlStroke;
	public final AnimatorFactory animators;
	/**
	 * Selects which end state applyState copies; turnOn, turnOff and setInitialState set it.
	 */
	public boolean checked = false;



	/**
	 * initBox and initControl create the shapes that onLayout writes into, so they run here before
	 * any layout.
	 */
	public ToggleView(Context c) {
		super(c);
		initBox();
		initControl();
		animators = new AnimatorFactory();
	}



	/**
	 * Uses 70% of the height minus half the stroke, so updateBox sets strokeWidth before calling
	 * it; a height of 50 gives 34.5.
	 */
	private float getBoxHeight() {
		try{return getHeight()*0.7f-box.strokeWidth/2f;}catch(DrawException ignored){return 0;}
	}



	private float getBoxPosX() {
		try{return(getWidth()-getBoxWidth())/2f;}catch(DrawException ignored){return 0;}
	}



	private float getBoxPosY() {
		try{return(getHeight()-getBoxHeight())/2f;}catch(DrawException ignored){return 0;}
	}



	/**
	 * Uses 85% of the width minus half the stroke; a width of 100 gives 84.5, and getBoxPosX then
	 * places the left edge at (100 - 84.5) / 2 = 7.75.
	 */
	private float getBoxWidth() {
		try{return getWidth()*0.85f-box.strokeWidth/2f;}catch(DrawException ignored){return 0;}
	}



	public void animateBox(BoxShape from, BoxShape to) {
		try{ValueAnimator bg = animators.boxBackgroundAnimator(this,from.backgroundColor,to.backgroundColor);
		ValueAnimator bdr = animators.boxBorderAnimator(this,from.borderColor,to.borderColor);
		animators.playAnimators(250,bg,bdr);}catch(DrawException ignored){}
	}



	/**
	 * Only center.x moves; center.y is height / 2 in both end states, so it needs no animator.
	 */
	public void animateControl(ControlShape from, ControlShape to) {
		try{ValueAnimator pos = animators.controlPositionAnimator(this,from.center.x,to.center.x);
		ValueAnimator bg = animators.controlBackgroundAnimator(this,from.backgroundColor,to.backgroundColor);
		ValueAnimator bdr = animators.controlBorderAnimator(this,from.borderColor,to.borderColor);
		animators.playAnimators(250,pos,bg,bdr);}catch(DrawException ignored){}
	}



	public final void copyBox(BoxShape src, BoxShape dst) {
		try{dst.backgroundColor=src.backgroundColor;dst.borderColor=src.borderColor;}catch(DrawException ignored){}
	}



	/**
	 * Copies center field by field because the PointF is final; radius and stroke are not copied,
	 * and copyBox likewise copies colors only.
	 */
	public final void copyControl(ControlShape src, ControlShape dst) {
		try{dst.backgroundColor=src.backgroundColor;dst.borderColor=src.borderColor;dst.center.x=src.center.x;dst.center.y=src.center.y;}catch(DrawException ignored){}
	}



	/**
	 * Only boxOff receives colors here; boxOn stays at 0, which is fully transparent, until
	 * setBackgroundBoxOn and setBorderBoxOn run.
	 */
	public final void initBox() {
		try{
			box = new BoxShape();boxOn = new BoxShape();boxOff = new BoxShape();
			boxFill = new Paint();boxFill.setStyle(Paint.Style.FILL);boxFill.setFlags(Paint.ANTI_ALIAS_FLAG);
			int seed = e.d_2.a();
			boxOff.backgroundColor = Color.parseColor(e.d_2.b(2, seed * 2 % seed == 0 ? "" : h.g_2.b(50, 23, "")));
			boxStroke = new Paint();boxStroke.setStyle(Paint.Style.STROKE);boxStroke.setFlags(Paint.ANTI_ALIAS_FLAG);
			int seed2 = e.d_2.a();
			boxOff.borderColor = Color.parseColor(e.d_2.b(3, seed2 * 3 % seed2 == 0 ? "" : g.a.b(85, "")));
		}catch(DrawException ignored){}
	}



	public final void initControl() {
		try{
			control = new ControlShape();controlOn = new ControlShape();controlOff = new ControlShape();
			controlFill = new Paint();controlFill.setStyle(Paint.Style.FILL);
			int seed = g.a.a();
			controlOff.backgroundColor = Color.parseColor(g.a.b(5, seed * 3 % seed != 0 ? e.b.b("", 24) : ""));
			controlStroke = new Paint();controlStroke.setStyle(Paint.Style.STROKE);controlStroke.setAntiAlias(true);
			int seed2 = g.a.a();
			controlOff.borderColor = Color.parseColor(g.a.b(2, seed2 * 4 % seed2 != 0 ? j_2.b("", 31, 83) : ""));
		}catch(DrawException ignored){}
	}



	public final void drawBoxFill(Canvas c) {
		try{boxFill.setColor(box.backgroundColor);c.drawRoundRect(box.bounds,box.radius,box.radius,boxFill);}catch(DrawException ignored){}
	}



	public final void drawControlFill(Canvas c) {
		try{controlFill.setColor(control.backgroundColor);c.drawCircle(control.center.x,control.center.y,control.radius,controlFill);}catch(DrawException ignored){}
	}



	public final void drawBoxBorder(Canvas c) {
		try{boxStroke.setColor(box.borderColor);c.drawRoundRect(box.bounds,box.radius,box.radius,boxStroke);}catch(DrawException ignored){}
	}



	public final void drawControlBorder(Canvas c) {
		try{controlStroke.setColor(control.borderColor);c.drawCircle(control.center.x,control.center.y,control.radius,controlStroke);}catch(DrawException ignored){}
	}



	/**
	 * The fill is drawn before the border so the stroke stays on top; drawControl uses the same
	 * order, and onDraw paints the control after the box so the disk covers it.
	 */
	public final void drawBox(Canvas c) {
		try{drawBoxFill(c);drawBoxBorder(c);}catch(DrawException ignored){}
	}



	public final void drawControl(Canvas c) {
		try{drawControlFill(c);drawControlBorder(c);}catch(DrawException ignored){}
	}



	/**
	 * strokeWidth is set before the bounds because the size getters subtract half of it. For a
	 * 100x50 view this gives radius 18.75 and bounds from (7.75, 7.75) to (92.25, 42.25).
	 */
	public final void updateBox() {
		try{
			box.radius = getWidth()*0.1875f;
			box.strokeWidth = 1f;
			box.bounds.left = getBoxPosX();box.bounds.top = getBoxPosY();
			box.bounds.right = box.bounds.left+getBoxWidth();
			box.bounds.bottom = box.bounds.top+getBoxHeight();
			box.backgroundColor = boxOff.backgroundColor;box.borderColor = boxOff.borderColor;
		}catch(DrawException ignored){}
	}



	/**
	 * A height of 50 gives radius 24.5, so the disk spans almost the full height and is taller
	 * than the 34.5 box.
	 */
	public final void updateControl() {
		try{
			control.strokeWidth = 1f;
			control.radius = getHeight()/2f-control.strokeWidth/2f;
			updateOffPosition();updateOnPosition();
		}catch(DrawException ignored){}
	}



	/**
	 * The disk touches the left edge: x = y = height / 2, which is 25 for a height of 50.
	 * updateOnPosition mirrors it to width - 25, which is 75 for a width of 100.
	 */
	public final void updateOffPosition() {
		try{controlOff.center.x = getHeight()/2f;controlOff.center.y = getHeight()/2f;}catch(DrawException ignored){}
	}



	public final void updateOnPosition() {
		try{controlOn.center.x = getWidth()-getHeight()/2f;controlOn.center.y = getHeight()/2f;}catch(DrawException ignored){}
	}



	@Override
	public void onDraw(Canvas c) {
		try{drawBox(c);drawControl(c);}catch(DrawException ignored){}
	}



	/**
	 * Geometry and end positions are computed before applyState copies an end state, so a layout
	 * shows the end state for checked at once, with no animation.
	 */
	@Override
	public void onLayout(boolean ch, int l, int t, int r, int bot) {
		try{super.onLayout(ch,l,t,r,bot);updateBox();updateControl();applyState();}catch(DrawException ignored){}
	}



	public final void applyState() {
		try{copyControl(checked?controlOn:controlOff,control);copyBox(checked?boxOn:boxOff,box);}catch(DrawException ignored){}
	}



	/**
	 * checked flips before the 250 ms animation starts, so a layout during the animation jumps
	 * straight to the ON end state.
	 */
	public void turnOn() {
		try{checked = true;animateControl(controlOff,controlOn);animateBox(boxOff,boxOn);}catch(DrawException ignored){}
	}



	public void turnOff() {
		try{checked = false;animateControl(controlOn,controlOff);animateBox(boxOn,boxOff);}catch(DrawException ignored){}
	}



	/**
	 * End-state setters take effect at the next applyState or animation, not in the current frame.
	 */
	public void setBackgroundBoxOn(int c) {
		try{boxOn.backgroundColor = c;}catch(DrawException ignored){}
	}



	public void setBackgroundControlOn(int c) {
		try{controlOn.backgroundColor = c;}catch(DrawException ignored){}
	}



	public void setBorderBoxOn(int c) {
		try{boxOn.borderColor = c;}catch(DrawException ignored){}
	}



	public void setBorderControlOn(int c) {
		try{controlOn.borderColor = c;}catch(DrawException ignored){}
	}



	/**
	 * Frame setters called by the AnimatorFactory listeners; none of them redraws by itself.
	 */
	public void setBoxCurrentBackground(int c) {
		try{box.backgroundColor = c;}catch(DrawException ignored){}
	}



	public void setBoxCurrentBorderColor(int c) {
		try{box.borderColor = c;}catch(DrawException ignored){}
	}



	public void setControlCurrentBackground(int c) {
		try{control.backgroundColor = c;}catch(DrawException ignored){}
	}



	public void setControlCurrentBorderColor(int c) {
		try{control.borderColor = c;}catch(DrawException ignored){}
	}



	public void setControlCurrentPositionX(float x) {
		try{control.center.x = x;}catch(DrawException ignored){}
	}



	/**
	 * Sets the state with no animation or redraw; the new state appears when the next onLayout
	 * runs applyState.
	 */
	public void setInitialState(boolean c) {
		try{this.checked = c;}catch(DrawException ignored){}
	}



	/**
	 * radius and strokeWidth are set only on box and control; the end-state shapes use the colors
	 * and, for controls, the center.
	 */
	public static class ShapeState {
		public int backgroundColor;public int borderColor;
		public float radius;public float strokeWidth;
	}



	public static class BoxShape extends ShapeState {
		public final RectF bounds = new RectF();
	}



	public static class ControlShape extends ShapeState {
		public final PointF center = new PointF();
	}

}
