/*
 * Binds an ImageElementView to a configured component: applyContext creates the view, refreshViews
 * loads the value and reads image source, icon colour and click source, and layoutElements applies
 * size, position, transform, visibility and padding in that order. supportsAction routes named
 * actions, and a click hands the controller's own source field, not the view's image source, to
 * the CacheWriter.
 */
package app.widget;

import android.view.View;

import app.configuration.ConfigurationPage;
import app.decode.StringDecoderB;
import app.decode.StringDecoderE;
import app.tables.StringDecoder;
import app.tables.StringTableA;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.ui.component.ComponentBase;
import app.core.ui.widget.image.CacheWriter;

import net.dorlevan.VTCommonActivity;

/**
 * Controller for handling image display and interaction.
 */
public class ImageController extends ComponentBase implements View.OnClickListener {
  /**
   * Null until applyContext runs; the refresh and layout methods dereference it.
   */
  public ImageElementView view;
  public final CacheWriter loader;

  /**
   * Set by setupClickListener, which attaches the listener even when this stays null; triggerLoad
   * then does nothing on click.
   */
  public String source = null;

  /**
   * ImageController constructor.
   */
  public ImageController(VTCommonActivity activity) {
    super();
    setActivity(activity);
    loader = new CacheWriter();
  }

  @Override
  public boolean supportsAction(String action) {
    try {
      // applyStateAttribute runs for every action before the flag checks; true means a branch
      // handled it, false that the action matched neither decoded name.
      applyStateAttribute(action);
      if (hasDisplayFlag()) {
        refreshIfAttributeChanged();
        refreshViews();
        layoutElements();
        // When isAutoSize holds, the view is also remeasured and redrawn.
        if (isAutoSize()) {
          getView().requestLayout();
          getView().invalidate();
        }
        notifyParent();
      } else if (hasStateFlag()) {
        applyParentState();
      } else {
        final int seed = StringDecoder.seed();
        // For a nonzero seed each seeded condition here picks its empty-literal operand; the
        // action is compared ignoring case.
        if (action.equalsIgnoreCase(StringDecoder.decode(
            seed * 5 % seed != 0 ? StringTableG.decode(95, 47, "") : "", 56, 6))) {
          getView().performClick();
        } else {
          final int callSeed = StringDecoder.seed();
          if (!StringDecoder.decode(callSeed * 2 % callSeed == 0 ? "" : StringDecoderB.decode("", 27, 38),
              3, 6).equalsIgnoreCase(action)) {
            return false;
          }
          applyOnCallEffect();
        }
      }
      return true;
    } catch (ImageWidgetException ignored) {
    }
    return false;
  }

  @Override
  public boolean isDynamic() {
    return true;
  }

  @Override
  public View getView() {
    return view;
  }

  public final void applyIconColor() {
    try {
      final int seed = StringDecoderE.seed();
      // A null result leaves the paint's existing colour filter in place.
      final Integer color = parseIntegerAttribute(StringDecoderE.decode(3, seed * 2 % seed == 0 ? "" : StringTableA.decode(50, 94, "")));
      if (color == null) {
        return;
      }
      view.setIconColor(color);
    } catch (ImageWidgetException ignored) {
    }
  }

  public final void setupClickListener() {
    try {
      final int seed = StringTableA.seed();
      source = resolveString(StringTableA.decode(2, 37, seed * 5 % seed == 0 ? "" : StringTableA.decode(35, 100, "")));
      view.setOnClickListener(this);
    } catch (ImageWidgetException ignored) {
    }
  }

  public final void applySource() {
    try {
      final int seed = StringTableA.seed();
      // Goes to the view, separately from the click source field; null keeps the view's previous
      // source.
      final String source = resolveString(StringTableA.decode(5, 36, seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 74, 100)));
      if (source == null) {
        return;
      }
      view.setSource(source);
    } catch (ImageWidgetException ignored) {
    }
  }

  public final void triggerLoad() {
    try {
      if (!hasSource()) {
        return;
      }
      loader.write(getContext(), source);
    } catch (ImageWidgetException ignored) {
    }
  }

  @Override
  public void applyContext(ConfigurationPage layoutElement) {
    try {
      super.applyContext(layoutElement);
      // Each call replaces the previous view, and refreshes it before layout.
      view = new ImageElementView(this);
      refreshViews();
      layoutElements();
    } catch (ImageWidgetException ignored) {
    }
  }

  public final boolean hasSource() {
    try {
      return source != null;
    } catch (ImageWidgetException ignored) {
    }
    return false;
  }

  public final void refreshViews() {
    try {
      loadValue();
      applySource();
      applyIconColor();
      setupClickListener();
    } catch (ImageWidgetException ignored) {
    }
  }

  @Override
  public void onClick(View clickedView) {
    triggerLoad();
  }

  public final void layoutElements() {
    try {
      applyWidth();
      applyHeight();
      applyLayoutAttributes();
      applyTransform();
      applyVisibility();
      applyPadding();
    } catch (ImageWidgetException ignored) {
    }
  }
}
