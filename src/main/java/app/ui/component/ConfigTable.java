/*
 * Builds and maintains a table component from a static-table configuration: applyContext creates
 * the table view (optionally wrapped in a scroll view), reads the row and column counts, wraps
 * each configured cell's component in a generated panel, creates a child presenter for it and
 * packs the child views row by row into PercentageTableRow views. applyCellBorders reads padding
 * and border attributes from the component and stamps them onto rows, either fresh rows handed in
 * by applyContext or the rows already in the table. supportsAction reacts to state attributes
 * later, re-running initLayout and applyCellBorders and forwarding an action to every presenter
 * kept in childPresenters. applyContext must run first, because tableView stays null until it
 * does.
 */
package app.ui.component;

import android.view.Gravity;
import android.view.View;

import app.bitmap.cache.ColorParser;
import app.bitmap.cache.DimensionUtils;
import app.codec.LogLevel;
import app.configuration.ConfigurationPage;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;
import app.ui.widget.ContainerElement;
import app.ui.widget.PercentTableLayout2;
import app.ui.widget.PercentageTableRow;
import app.ui.widget.TableScrollView;

import app.decode.NumberDecoder;
import app.decode.StringDecoderE;
import app.decode.StringDecoderB;
import app.lookup.StringTableGA;
import app.strings.StringHelper;
import app.tables.StringTableA;
import app.tables.StringDecoder;
import app.tables.StringTableG;
import app.tables.StringTableJ;
import app.tables.StringTableM;
import text.number.LenientNumbers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dorlevan.VTCommonActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTStaticTable;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTCell;

public class ConfigTable extends ComponentBase {


   /**
    * Created in applyContext; it is the parent of every row and the target of the table's click
    * action.
    */
   public PercentTableLayout2 tableView;
   /**
    * Non-null only when the table's type attribute matched the scrolling keyword in applyContext;
    * getView then returns it instead of tableView.
    */
   public TableScrollView tableWrapper;
   /**
    * Presenters of the generated cell panels, in cell order; supportsAction forwards an action to
    * each of them.
    */
   public final ArrayList<ComponentBase> childPresenters = new ArrayList<ComponentBase>();
   /**
    * Kept alongside setActivity so applyContext can reach the screen controller that creates the
    * child presenters.
    */
   public final VTCommonActivity activity3;

   public ConfigTable(VTCommonActivity activity) {
      activity3 = activity;
      setActivity(activity);
   }


   /**
    * Applies the given state attribute to the table.
    * It returns false if the attribute is not handled.
    */
   @Override
   public boolean supportsAction(String name) {
      // applyStateAttribute runs first so that the flag checks below see the state it sets; a
      // ValueParseException anywhere in this block turns into a false result.
      try {
         applyStateAttribute(name);
         if (hasDisplayFlag()) {
            // Rebuilds the layout and then re-applies padding and borders to the rows already in
            // the table (null argument), so size changes do not discard existing borders.
            if (isWrapHeight()) {
               initLayout();
               applyCellBorders(null);
            }
            if (isWrapWidth()) { 
               // Propagates one fixed action name to every child presenter so the cells
               // re-evaluate their own state.
               for (ComponentBase presenter : childPresenters) {
                  int a = StringDecoderE.seed();
                  presenter.supportsAction(StringDecoderE.decode(5, a*5%a==0 ? "":StringTableJ.decode("",116, 7)));
               }
            }
            if (isAutoSize()) {
               getView().requestLayout();
               getView().invalidate();
            }
            // Parent notification happens only on the display-flag path, after all local relayout
            // work.
            notifyParent();
         } else if (hasStateFlag()) {
            applyParentState();
         } else {
            int a = StringDecoderE.seed();
            // With neither flag set, only one fixed action name is accepted; any other name
            // reports false and changes nothing beyond applyStateAttribute.
            if (!StringDecoderE.decode(2, a*3%a==0 ? "" : StringDecoderE.decode(35, "")).equalsIgnoreCase(name)) {
               return false;
            }
            applyOnCallEffect();
         }
         return true;
      } catch (ValueParseException e) {
         return false;
      }
   }


   @Override
   public boolean isDynamic() {
      // Always true, so callers treat this table as able to change after it is built.
      return true;
   }


   @Override
   public View getView() {
      try {
         // The scroll wrapper is the outermost view when it exists, so layout and parent views
         // must use it rather than the inner table.
         if (tableWrapper != null) {
            return tableWrapper;
         }
         return tableView;
      } catch (ValueParseException e) {
         return null;
      }
   }





   /**
    * Applies padding and borders to the rows; creates them when an array is given.
    * @param rows rows to create, or null to use the table's current rows
    */
   public final void applyCellBorders(PercentageTableRow[] rows) {
      // Rows to style; when the caller passes an array, its slots are overwritten with new rows,
      // so the caller sees the created rows through the same array.
      PercentageTableRow[] _rows;
      boolean createRows;
      if (rows == null) {
         // Every child of tableView is cast to PercentageTableRow, so the table must contain
         // nothing but rows when called with null.
         _rows = new PercentageTableRow[tableView.getChildCount()];
         for (int i = 0; i < tableView.getChildCount(); i++) {
            _rows[i] = (PercentageTableRow) tableView.getChildAt(i);
         }
         createRows = false;
      } else {
         _rows = rows;
         createRows = true;
      }
      float paddingLeft, paddingRight, paddingTop, paddingBottom; 

      try {
         int a = StringTableM.seed();
         // A missing attribute makes the chained call fail, and any exception (null or unparsable
         // text) drops into the catch, so each padding side falls back to 0.
         paddingLeft = Float.parseFloat(component.getAttribute(StringTableM.decode(21, 2, a*3%a==0? "":StringDecoderE.decode(7,""))).replace("",""));
      } catch (Exception e) {
         int a = StringTableM.seed();
         StringTableM.decode(46, 3, a*2%a!=0  ?StringTableM.decode(31, 44, ""):"");
         int b =StringTableM.seed();
         StringTableM.decode(40, 5,b*2%b!=0  ?StringTableM.decode(52, 76, ""):"");
         // Only the fallback value matters here; the decode calls above it have no effect on the
         // padding.
         paddingLeft = 0;
      }

      try {
         int a = StringTableM.seed();
         paddingRight = Float.parseFloat(component.getAttribute(StringTableM.decode(106, 1, a*5%a!=0 ? StringTableA.decode(54, 57, "") :"")).replace("",""));
      } catch (Exception e) {
         int a = StringTableM.seed();
         StringTableM.decode(61, 3, a*2%a!=0 ? NumberDecoder.decode("", 57):"");
         int b =StringTableM.seed();
         StringTableM.decode(60, 5, b*3%b!=0 ? StringTableM.decode(16, 28, ""):"");
         paddingRight = 0;
      }

      try {
         int a = StringTableM.seed();
         paddingTop = Float.parseFloat(component.getAttribute(StringTableM.decode(105, 3, a*3%a==0? "":StringTableGA.decode(123,""))).replace("",""));
      } catch (Exception e) {
         int a = StringTableM.seed();
         StringTableM.decode(83, 2, a*2%a!=0 ? StringDecoderB.decode("", 82, 62):"");
         int b =StringTableM.seed();
         StringTableM.decode(42, 3, b*2%b!=0 ? StringDecoder.decode("", 61, 95):"");
         paddingTop = 0;
      }

      try {
         int a = StringTableM.seed();
         paddingBottom = Float.parseFloat(component.getAttribute(StringTableM.decode(58, 5, a*3%a!=0  ?StringDecoderE.decode(51,""):"")).replace("",""));
      } catch (Exception e) {
         int a = StringTableM.seed();
         StringTableM.decode(125, 4, a*5%a!=0  ?StringDecoder.decode("", 28, 38):"");
         int b =StringTableM.seed();
         StringTableM.decode(116, 4, b*5%b==0 ?"":StringTableA.decode(1, 58, ""));
         paddingBottom = 0;
      }

      int a = StringTableM.seed();
      // Top settings drive the horizontal lines: the top border of each row plus the bottom border
      // of the last row.
      String borderTopWidth = component.getAttribute(StringTableM.decode(4, 4, a*2%a==0 ? "":StringDecoderE.decode(3, "")));
      int b =StringTableM.seed();
      String borderTopStyle = component.getAttribute(StringTableM.decode(61, 4, b*3%b!=0 ? StringTableA.decode(22, 117, ""):""));
      int c =StringTableM.seed();
      Integer borderTopColor = ColorParser.parseColor(component.getAttribute(StringTableM.decode(2, 3, c*4%c!=0  ?StringHelper.transform("", 8):"")));
      // An absent width is replaced by a fixed default keyword, so the comparisons in the loop
      // never see null.
      if (borderTopWidth == null) {
         int d =StringTableM.seed();
         borderTopWidth = StringTableM.decode(23, 2, d*3%d!=0  ?StringDecoderE.decode(47,""):"");
      }
      int e =StringTableM.seed();
      // Side settings are applied identically to the left and right edge of every row.
      String borderSideWidth = component.getAttribute(StringTableM.decode(78, 5, e*5%e!=0 ? StringTableJ.decode("",1, 87):""));
      int f =StringTableM.seed();
      String borderSideStyle = component.getAttribute(StringTableM.decode(37, 4, f*2%f!=0 ? StringTableG.decode(20, 30, ""):""));
      int g =StringTableM.seed();
      Integer borderSideColor = ColorParser.parseColor(component.getAttribute(StringTableM.decode(61, 3, g*2%g!=0   ?StringTableG.decode(51, 112, ""):"")));
      if (borderSideWidth == null) {
         int h =StringTableM.seed();
         borderSideWidth = StringTableM.decode(46,5, h*2%h!=0  ?NumberDecoder.decode("", 98):"");
      }

      // Runs zero times for an empty array, in which case only the attributes above are read.
      for (int i = 0; i < _rows.length; i++) {
         if (createRows) {
            // Creating the row here fills the caller's array slot, which applyContext relies on
            // when it later adds cells to _rows[currRow].
            _rows[i] = new PercentageTableRow(getActivity());
         }
         _rows[i].setPaddingValues(paddingLeft, paddingTop, paddingRight,paddingBottom);
         _rows[i].setTag(getKey());
         _rows[i].setMinimumHeight(1);
         _rows[i].setMinimumWidth(1);
         // Items have the center gravity set by default
         _rows[i].setGravity(Gravity.CENTER);
         int j =StringTableM.seed();
         // One keyword disables top borders entirely; any other width goes through the mapping
         // below.
         if (!borderTopWidth.equalsIgnoreCase(StringTableM.decode(40, 4, j*5%j==0   ?"":StringTableA.decode(61, 7, "")))) {
            int k =StringTableM.seed();
            int borderTopSize;
            // Three recognised keywords map to sizes 1, 3 and 6; any other text yields size 0, so
            // an unknown width still sets styles and colours but draws nothing.
            if (borderTopWidth.equalsIgnoreCase(StringTableM.decode(17, 5, k*3%k==0 ? "":StringTableGA.decode(82, "")))) {
               borderTopSize = 1;
            } else {
               int l =StringTableM.seed();
               if (borderTopWidth.equalsIgnoreCase(StringTableM.decode(49, 2, l*5%l!=0  ?StringTableJ.decode("", 21, 85):""))) {
                  borderTopSize = 3;
               } else {
                  int m =StringTableM.seed();
                  if (borderTopWidth.equalsIgnoreCase(StringTableM.decode(28, 2, m*5%m==0 ? "":StringDecoderE.decode(44, "")))) {
                     borderTopSize = 6;
                  } else {
                     borderTopSize = 0;
                  }
               }
            }
            if (borderTopColor != null) {
               // The top colour is also used for the bottom edge, which is only drawn on the last
               // row.
               _rows[i].setBorderTopColor(borderTopColor.intValue());
               _rows[i].setBorderBottomColor(borderTopColor.intValue());
            }
            // The default style is stored back into borderTopStyle, so rows after the first reuse
            // it without another lookup.
            if (borderTopStyle == null) {
               int n =StringTableM.seed();
               borderTopStyle = StringTableM.decode(99, 5, n*2%n==0 ? "":StringHelper.transform("", 38));
            }
            int o =StringTableM.seed();
            // Two keywords select styles 2 and 3; anything else falls back to style 1.
            if (borderTopStyle.equalsIgnoreCase(StringTableM.decode(13, 1, o*3%o!=0  ?StringTableJ.decode("", 3, 17):""))) {
               _rows[i].setBorderTopStyle(2);
               // Only the last row gets a bottom border, so lines between rows are not drawn
               // twice: each inner line is the top border of the row below it.
               if (i == _rows.length - 1) {
                  _rows[i].setBorderBottomStyle(2);
               }
            } else {
               int p =StringTableM.seed();
               if (borderTopStyle.equalsIgnoreCase(StringTableM.decode(35, 2, p*3%p!=0   ?StringDecoderE.decode(74, ""):"" ))) {
                  _rows[i].setBorderTopStyle(3);
                  if (i == _rows.length - 1) {
                     _rows[i].setBorderBottomStyle(3);
                  }
               } else {
                  _rows[i].setBorderTopStyle(1);
                  if (i == _rows.length - 1) {
                     _rows[i].setBorderBottomStyle(1);
                  }
               }
            }
            _rows[i].setBorderTopSize(borderTopSize);
            // Example: with three rows, rows 0 to 2 each get a top border of the mapped size and
            // only row 2 also gets a bottom border of that size.
            if (i == _rows.length - 1) {
               _rows[i].setBorderBottomSize(borderTopSize);
            }      
         }
         int q =StringTableM.seed();
         // Same scheme as the top border: one keyword disables the sides, and three others map to
         // 1, 3 and 6.
         if (!borderSideWidth.equalsIgnoreCase(StringTableM.decode(82, 5, q*4%q!=0  ?StringTableGA.decode(102, ""):""))) {
            int r =StringTableM.seed();
            int borderSideSize;
            if (borderSideWidth.equalsIgnoreCase(StringTableM.decode(43, 2, r*5%r!=0   ?StringDecoderE.decode(51, ""):""))) {
               borderSideSize = 1;
            } else {
               int s =StringTableM.seed();
               if (borderSideWidth.equalsIgnoreCase(StringTableM.decode(83, 5, s*4%s!=0   ?StringTableM.decode(10, 50, ""):"" ))) {
                  borderSideSize = 3;
               } else {
                  int t =StringTableM.seed();
                  if (borderSideWidth.equalsIgnoreCase(StringTableM.decode(126, 2, t*5%t!=0  ?StringHelper.transform("", 121):""))) {
                     borderSideSize = 6;
                  } else {
                     borderSideSize = 0;
                  }
               }
            }

            if (borderSideColor != null) {
               _rows[i].setBorderLeftColor(borderSideColor.intValue());
               _rows[i].setBorderRightColor(borderSideColor.intValue());
            }
            // As with the top style, the default is kept for later rows.
            if (borderSideStyle == null) {
               int u =StringTableM.seed();
               borderSideStyle = StringTableM.decode(57, 1, u*4%u==0 ? "":StringDecoderE.decode(81, ""));
            }
            int v =StringTableM.seed();
            if (borderSideStyle.equalsIgnoreCase(StringTableM.decode(23, 4, v*5%v==0 ? "":StringDecoderB.decode("", 76, 61)))) {
               _rows[i].setBorderLeftStyle(2);
               _rows[i].setBorderRightStyle(2);
            } else {
               int w =StringTableM.seed();
               if (borderSideStyle.equalsIgnoreCase(StringTableM.decode(5, 2, w*3%w==0 ? "":StringHelper.transform("", 27)))) {
                  _rows[i].setBorderLeftStyle(3);
                  _rows[i].setBorderRightStyle(3);
               } else {
                  _rows[i].setBorderLeftStyle(1);
                  _rows[i].setBorderRightStyle(1);
               }
            }
            // Both sides get the same size on every row, so vertical edges are uniform down the
            // table.
            _rows[i].setBorderLeftSize(borderSideSize);
            _rows[i].setBorderRightSize(borderSideSize);
         }
      }
   }


   public final void initLayout() {
      // Steps run in this fixed order; a ValueParseException in any step silently skips all later
      // steps, for example a failing padding step also leaves background and visibility unset.
      try {
         applyWidth();
         applyHeight();
         applyLayoutAttributes();
         applyTransform();
         applyPadding();
         applyBackgroundColor();
         applyBackgroundDrawable();
         applyVisibility();
      } catch (ValueParseException e) {
         // Ignore
      }
   }


   @Override
   public void applyContext(final ConfigurationPage configurationPage) {
      // The superclass setup runs before the attribute reads below use component.
      super.applyContext(configurationPage);
      // tableView must exist before initLayout, since getView falls back to it when there is no
      // wrapper.
      tableView = new PercentTableLayout2(getActivity());
      tableView.setTag(getKey());
      int a = StringTableGA.seed();
      String typeValue = component.getAttribute(StringTableGA.decode(4, a*2%a==0  ?"":StringTableJ.decode("", 100, 103)));
      if (typeValue != null) {
         int b =StringTableGA.seed();
         if (typeValue.equalsIgnoreCase(StringTableGA.decode(5, b*4%b==0? "":NumberDecoder.decode("", 15)))) {
            // The wrapper is created before initLayout so that size, padding and background land
            // on the outermost view returned by getView.
            tableWrapper = new TableScrollView(getActivity());
            tableWrapper.setTableView(tableView);
         }
      }
      initLayout();
      ((ConfigurationVisualComponentVTStaticTable) component).getCells().size();
      int numComponents = ((ConfigurationVisualComponentVTStaticTable) component).getComponentsListSize();
      int c =StringTableGA.seed();
      // Row and column counts are parsed without a fallback, so a missing or non-numeric value
      // throws NumberFormatException out of applyContext.
      int numRows = Integer.parseInt(component.getAttribute(StringTableGA.decode(5 ,c*4%c==0 ?"":StringDecoderB.decode("", 126, 65))));
      int d =StringTableGA.seed();
      int numCols = Integer.parseInt(component.getAttribute(StringTableGA.decode(3, d*2%d!=0 ? StringTableGA.decode(112, ""):"")));
      tableView.setCols(numCols);
      int e =StringTableGA.seed();
      String tableAction = component.getAttribute(StringTableGA.decode(2, e*5%e==0 ? "":StringDecoderE.decode(86, "")));

      // The click handler is cleared first, so the table is clickable only when an action
      // attribute is present.
      tableView.setOnClickListener(null);
      tableView.setClickable(false);
      if (tableAction != null) {
         String actionMessage = MessageFormatter.formatPlain(getContext(), tableAction, null);
         int f =StringTableGA.seed();
         String actionContentDescription = component.getAttribute(StringTableGA.decode(2, f*2%f==0 ? "":StringDecoderB.decode("", 2, 49)));
         if (actionContentDescription != null) {
            actionContentDescription = MessageFormatter.formatPlain(getContext(),
                  actionContentDescription, null);
            // Action code 1002 is used with or without a content description; only the constructor
            // variant differs.
            tableView.setOnClickListener(new ActionClickListener(getContext(), 1002, actionMessage, actionContentDescription, null, null));
         } else {
            tableView.setOnClickListener(new ActionClickListener(getContext(), 1002, actionMessage, null, null));
         }
      }
      // One width per column, taken from the cells of the first row; cellsType has one entry per
      // cell.
      int[] cellsWidth = new int[numCols]; 
      String[] cellsType = new String[numComponents];
      for (int k = 0; k < numComponents; k++) {

         ConfigurationVisualItem cell = (ConfigurationVisualItemVTCell) ((ConfigurationVisualComponentVTStaticTable) this.component).getCells().get(k);
         int g =StringTableGA.seed();
         String type = cell.getAttribute(StringTableGA.decode(4, g*2%g!=0 ? StringTableA.decode(9, 3, ""):""));
         // Cells without a type attribute get a fixed default type, which is later copied into the
         // cell's generated panel.
         if (type == null) {
            int i =StringTableGA.seed();
            type = StringTableGA.decode(3, i*3%i!=0 ? StringTableGA.decode(10, ""):"");
         }
         cellsType[k] = type;
         // Only the first numCols cells define column widths.
         if (k < numCols) {     
            ConfigurationVisualItem cClave = (ConfigurationVisualItemVTCell) ((ConfigurationVisualComponentVTStaticTable) this.component).getCells().get(k);
            int j =StringTableGA.seed();
            String rowValue = cClave.getAttribute(StringTableGA.decode(1, j*2%j!=0 ? StringTableJ.decode("",50, 43):""));
            try {
               // A missing attribute also lands in the catch, since Integer.parseInt rejects null.
               cellsWidth[k] = Integer.parseInt(rowValue);
            } catch (NumberFormatException e1) {
               EventDispatcher.instance.report(e1, LogLevel.WARNING);
               // Falls back to an even share with a warning; for example numCols = 3 gives 100 / 3
               // = 33 per column.
               cellsWidth[k] = 100 / numCols;
            }
         }
      }
      // Rows are created and styled in one pass by applyCellBorders, which fills this array in
      // place.
      PercentageTableRow[] _rows = new PercentageTableRow[numRows];
      applyCellBorders(_rows);
      // currCell counts cells placed in the current row; currRow selects the row they go into, so
      // cells are laid out in row-major order.
      int currCell = 0;
      int currRow = 0;
      // Wrap each cell's content in a panel carrying the cell's attributes
      for (int i = 0; i < numComponents; i++) {
         // Each cell becomes a panel holding just its one component.
         List<ConfigurationVisualComponent> specialComponents = new ArrayList<ConfigurationVisualComponent>();
         Map<String, String> attributes = new HashMap<String, String>();
         specialComponents.add(((ConfigurationVisualComponentVTStaticTable) this.component).getComponent(i));
         ConfigurationVisualItem cell = (ConfigurationVisualItemVTCell) ((ConfigurationVisualComponentVTStaticTable) this.component).getCells().get(i);
         Iterator<String> it = cell.getAttributesKeys().iterator();
         while (it.hasNext()) {
            String attrib = it.next();
            String value;
            int k =StringTableGA.seed();
            // One cell attribute is copied with a fixed replacement value, another is left out,
            // and all others are copied unchanged.
            if (attrib.equalsIgnoreCase(StringTableGA.decode(4, k*5%k!=0? NumberDecoder.decode("", 38):""))) {
               int o =StringTableGA.seed();
               value = StringTableGA.decode(2, o*3%o!=0  ?StringDecoderB.decode("", 105, 98):"");
            } else {
               int t =StringTableGA.seed();
               if (attrib.equalsIgnoreCase(StringTableGA.decode(2, t*4%t!=0  ?StringDecoderB.decode("", 93, 38):""))) {
                  continue;
               }
               value = cell.getAttribute(attrib);
            }
            attributes.put(attrib, value);
         }
         int n =StringTableGA.seed();
         // The resolved cell type and one more fixed attribute are added after the copy, so they
         // replace any same-named cell attributes.
         attributes.put(StringTableGA.decode(6, n*2%n==0?"": StringDecoder.decode("", 118, 110)), cellsType[i]);
         int l =StringTableGA.seed();
         String attributeKey = StringTableGA.decode(4,l*3%l==0? "":StringDecoderB.decode("", 37, 20));
         int m =StringTableGA.seed();
         attributes.put(attributeKey, StringTableGA.decode(2, m*2%m==0? "":StringDecoderE.decode(56, "")));

         ConfigurationVisualComponentVTPanel cvtp2 = ConfigurationVisualComponentVTPanel.buildComponent(specialComponents, attributes);
         // The table is passed as parent, so the new presenter is created as a child of this
         // component.
         ComponentBase presenter = activity3.getScreenController().createComponent(configurationPage,
               cvtp2, getEnvironment(), this);
         currCell++;

         // getView here must be a ContainerElement; cells with absolutely positioned children also
         // mark the table and the row so they lay those children out.
         if (((ContainerElement) presenter.getView()).hasAbsolutePositionChildren()) {
            ((ContainerElement) getView()).setContainsAbsolutePositionChildren(true);
            _rows[currRow].setContainsAbsolutePositionChildren(true);
            int h =StringTableGA.seed();
            String height = cell.getAttribute(StringTableGA.decode(2, h*4%h!=0  ?StringTableA.decode(80, 64, ""):""));
            if (height != null && !height.isEmpty()) {
               float heightPercentValue = LenientNumbers.parseFloat(height.replace("","" ));
               // LenientNumbers returns Float.MIN_VALUE for text it cannot read as a number; that
               // text is treated as a dimension and converted to a fixed height.
               if (heightPercentValue != Float.MIN_VALUE) {
                  ((ContainerElement) presenter.getView()).setHeightPercentage(heightPercentValue);
                  _rows[currRow].setHeightPercentage(heightPercentValue);
               } else {
                  // A fixed height disables the percentage with -1; an empty or missing height
                  // sets both to -1.
                  int iheight = (int) DimensionUtils.parseDimension(getActivity(), height, false);
                  ((ContainerElement) presenter.getView()).setFixedHeight(iheight);
                  ((ContainerElement) presenter.getView()).setHeightPercentage(-1.0F);
               }
            } else {
               ((ContainerElement) presenter.getView()).setFixedHeight(-1);
               ((ContainerElement) presenter.getView()).setHeightPercentage(-1.0F);
            }
            String width;
            int i1 =StringTableGA.seed();
            width = cell.getAttribute(StringTableGA.decode(2,i1*2%i1!=0  ?NumberDecoder.decode("", 16):""));
            // Width follows the same rule as height: a plain number is a percentage, anything else
            // a dimension converted to a fixed width.
            if (width != null && !width.isEmpty()) {
               float widthPercentValue = LenientNumbers.parseFloat(width.replace("","" ));
               if (widthPercentValue == Float.MIN_VALUE) {
                  int iwidth = (int) DimensionUtils.parseDimension(getActivity(), width, true);
                  ((ContainerElement) presenter.getView()).setFixedWidth(iwidth);
               } else {
                  ((ContainerElement) presenter.getView()).setWidthPercentage(widthPercentValue);
               }
            } else {
               ((ContainerElement) presenter.getView()).setFixedWidth(-1);
               ((ContainerElement) presenter.getView()).setWidthPercentage(-1.0F);
            }
            // A fresh all-zero array replaces the column widths, so the row closed at or after
            // this cell, and every row closed later, gets zero width percentages.
            cellsWidth = new int[numCols];
         } else {
            // Without absolute children, each cell may set its row's height percentage; a later
            // cell in the same row that parses overrides an earlier one.
            _rows[currRow].setTag(getKey());
            int j =StringTableGA.seed();
            String rowValue = cell.getAttribute(StringTableGA.decode(6, j*5%j==0 ?"":StringHelper.transform("", 41)));
            try {
               // An unparsable or missing value leaves the row height as it was.
               _rows[currRow].setHeightPercentage(Integer.parseInt(rowValue));
            } catch (NumberFormatException e1) {
               int p =StringTableGA.seed();
               StringTableGA.decode(5, p*4%p==0 ? "":StringTableM.decode(126, 7, ""));
               int q =StringTableGA.seed();
               StringTableGA.decode(4, q*5%q==0   ?"":StringDecoderB.decode("", 28, 29));
            }
         }
         // The presenter's outermost view goes into the current row, and the presenter is kept for
         // later action forwarding.
         _rows[currRow].addView(presenter.getView());
         childPresenters.add(presenter);
         // A row is attached to the table only once numCols cells have been placed in it; then the
         // column widths and the index are set and counting restarts in the next row.
         if (currCell >= numCols) {
            _rows[currRow].setPercentagesCellsWidth(cellsWidth);
            _rows[currRow].setRowIndex(currRow);
            tableView.addView(_rows[currRow]);
            currCell = 0;
            currRow++;
         }
      }
   }
}
