package app.ui.component;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import app.core2.AppSession;
import app.ui.component.widget.SelectionCallback;
import app.configuration.ConfigurationPage;
import app.configuration.crypto.ConfigurationCursor;
import app.prefs.Preferences;
import app.ui.expr.MessageFormatter;
import text.number.LenientNumbers;

import cipher.StringTableC;

import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;

import decoding.StringTableA;
import decoding.StringTableD;
import decoding.StringTableG;
import decoding.StringTableJ;
import decoding.StringTableM;

import table.StringTableGA;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

/**
 * An {@code OnItemSelectedListener} that supports circular sets of items and applies the
 * configuration values of the selected item in the background.
 */
public class ConfigItemSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * Flag, indicating circular behavior; the default value is false
     */
    public boolean circular = false;

    /**
     * The number of items in the circular set; {@code -1} indicates behavior as usual
     */
    public int itemCount = -1;

    /**
     * A {@code SelectionCallback} instance, receiving the changed selection; the default
     * value is null
     */
    public SelectionCallback listener = null;

    /**
     * The configuration page the selected values are applied to
     */
    public final ConfigurationPage context;

    /******************************************************************************************
                             Constructors and initialization
    ******************************************************************************************/

    /**
     * Creates an item selection listener that can handle circular sets of items
     *
     * @param context    the configuration page the selected values are applied to
     * @param circular   flag, indicating circular behavior
     * @param numItems   the number of items in the circular set
     * @param callback   a {@code SelectionCallback} instance, receiving the changed selection
     */
    public ConfigItemSelectListener( ConfigurationPage context,
                                    final boolean circular, final int numItems,
                                    final SelectionCallback callback) {

        // Store these arguments in members
        this.context = context;
        this.circular = circular;
        this.itemCount = numItems;
        this.listener = callback;
    }

    /**
     * Dispatches a call to the internal {@link #processSelection(ConfigurationVisualItemVTList, int)}
     * method.
     *
     * @param context    the listener to dispatch to
     * @param itm        the selected item based on the current adapter view state
     * @param index      the position of the selected item
     */
    public static void handleItem( final ConfigItemSelectListener context,
                                   final ConfigurationVisualItemVTList itm, final int index) {

        try {
            context.processSelection(itm, index);
        } catch (ConfigAccessException e) {
            // Nothing to do
        }
    }

    /**
     * Returns the configuration page of the given listener.
     *
     * @param owner      the listener
     * @return the listener's configuration page
     */
    public static ConfigurationPage getContext(final ConfigItemSelectListener owner) {
        return owner.context;
    }

    /**
     * Applies the configuration values of the selected item: stores its key/value pair,
     * notifies the callback, stores the indexed value of the parent and attaches the
     * resulting content on the UI thread.
     *
     * @param itm        the selected item based on the current adapter view state
     * @param index      the position of the selected item
     */
    public final void processSelection( final ConfigurationVisualItemVTList itm,
                                        final int index) {

        try {
            final int modeSeed = StringTableM.seed();
            final String mode = itm.getAttribute(StringTableM.decode(26, 5,
                    modeSeed * 2 % modeSeed != 0 ? StringDecoderB.decode("", 30, 25) : ""));

            // An empty mode stores the item's key/value pair
            if ( mode.equalsIgnoreCase("") ) {
                final int keyNumSeed = StringTableM.seed();
                final int keyNum = Integer.parseInt( itm.getAttribute(
                    StringTableM.decode(106, 4,
                        keyNumSeed * 5 % keyNumSeed == 0 ? "" : StringTableJ.decode("", 90, 77))));
                final int keyLabelSeed = StringTableM.seed();
                StringTableM.decode(10, 2,
                        keyLabelSeed * 3 % keyLabelSeed != 0 ? StringTableGA.decode(31, "") : "");
                final int keyPrefixSeed = StringTableM.seed();
                final String text1 = StringTableM.decode(37, 2,
                        keyPrefixSeed * 4 % keyPrefixSeed != 0 ? StringTableGA.decode(70, "") : "")
                        + keyNum;
                final int valNumSeed = StringTableM.seed();
                final int valNum = Integer.parseInt( itm.getAttribute(
                    StringTableM.decode(88, 5,
                        valNumSeed * 2 % valNumSeed == 0 ? "" : StringTableG.decode(56, 32, ""))));
                final int valLabelSeed = StringTableM.seed();
                StringTableM.decode(54, 3,
                        valLabelSeed * 5 % valLabelSeed != 0 ? StringTableM.decode(71, 58, "") : "");
                final int valPrefixSeed = StringTableM.seed();
                final String text2 = StringTableM.decode(54, 2,
                        valPrefixSeed * 3 % valPrefixSeed == 0 ? "" : StringTableGA.decode(123, ""))
                        + valNum;
                Preferences.getConfigStore().putIntPair(context, keyNum, valNum);
            }

            // Notify the callback about the changed selection
            final boolean softConvert = (listener != null) && (itm != null);
            if (softConvert) {
                listener.onSelected(index);
            }

            // Check whether the parent carries a language identifier
            final ConfigurationCursor cursor;
            String indexName;

            final int langSeed = StringTableM.seed();
            final boolean cxtLang = LenientNumbers.parseInt(
                itm.getParent().getAttribute(StringTableM.decode(85, 3,
                    langSeed * 2 % langSeed != 0 ? StringTableGA.decode(74, "") : ""))) !=
                Integer.MIN_VALUE;
            if (cxtLang) {
                final int langIdSeed = StringTableM.seed();
                final int langId = Integer.parseInt( itm.getParent().getAttribute(
                    StringTableM.decode(70, 3,
                        langIdSeed * 5 % langIdSeed == 0 ? "" : StringDecoderE.decode(106, ""))));
                final int langLabelSeed = StringTableM.seed();
                StringTableM.decode(69, 2,
                        langLabelSeed * 4 % langLabelSeed != 0 ? StringTableGA.decode(65, "") : "");
                final int langPrefixSeed = StringTableM.seed();
                final String text3 = StringTableM.decode(44, 4,
                        langPrefixSeed * 3 % langPrefixSeed == 0 ? "" : StringTableA.decode(98, 6, ""))
                        + langId;

                final int indexIdSeed = StringTableM.seed();
                final String indexId = itm.getAttribute(
                    StringTableM.decode(50, 4,
                        indexIdSeed * 3 % indexIdSeed != 0 ? NumberDecoder.decode("", 85) : ""));
                if (indexId != null) {
                    final int indexLabelSeed = StringTableM.seed();
                    StringTableM.decode(101, 2,
                            indexLabelSeed * 4 % indexLabelSeed != 0 ? StringTableA.decode(23, 63, "") : "");
                    final int indexPrefixSeed = StringTableM.seed();
                    final String text4 = StringTableM.decode(109, 3,
                            indexPrefixSeed * 3 % indexPrefixSeed != 0 ? StringTableM.decode(25, 100, "") : "")
                            + indexId;

                    // With an empty mode the indexed value is resolved by looping over a
                    // cursor, otherwise it is formatted without a cursor
                    if (mode.equalsIgnoreCase("")) {
                        final int masterIdSeed = StringTableM.seed();
                        final int masterId = Integer.parseInt( itm.getAttribute(
                            StringTableM.decode(55, 3,
                                masterIdSeed * 5 % masterIdSeed != 0 ? NumberDecoder.decode("", 28) : "")));
                        final int detailIdSeed = StringTableM.seed();
                        final int detailId = Integer.parseInt( itm.getAttribute(
                            StringTableM.decode(103, 4,
                                detailIdSeed * 5 % detailIdSeed == 0 ? "" : StringTableG.decode(13, 47, ""))));

                        cursor = new ConfigurationCursor(context, masterId);
                        cursor.reset();
                        indexName = null;
                        while (cursor.moveNext()) {
                            if (cursor.isCurrentValid()) {
                                indexName = MessageFormatter.formatPlain(context, indexId, cursor);
                            }
                        }

                        if ( indexName == null ) {
                            int masterErrorSeed;
                            int detailErrorSeed;
                            throw new RuntimeException(StringTableM.decode(40, 3,
                                    (masterErrorSeed = StringTableM.seed()) * 2 % masterErrorSeed != 0
                                            ? StringTableC.decode("", 92) : "")
                                    + masterId
                                    + StringTableM.decode(93, 2,
                                    (detailErrorSeed = StringTableM.seed()) * 2 % detailErrorSeed != 0
                                            ? StringTableD.decode("", 6, 52) : "")
                                    + detailId);
                        }

                    } else {
                        cursor = null;
                        indexName = MessageFormatter.formatPlain(context, indexId, null);
                    }

                    // Store the resolved indexed value for the language
                    final int valueLabelSeed = StringTableM.seed();
                    StringTableM.decode(2, 3,
                            valueLabelSeed * 2 % valueLabelSeed != 0 ? NumberDecoder.decode("", 74) : "");
                    final int valuePrefixSeed = StringTableM.seed();
                    final String text5 = StringTableM.decode(54, 5,
                            valuePrefixSeed * 3 % valuePrefixSeed != 0 ? StringTableC.decode("", 56) : "")
                            + indexName;
                    Preferences.getConfigStore().putIndexedValue(context, langId, indexName);

                } else {
                    indexName = null;
                    cursor = null;
                }

            } else {
                indexName = null;
                cursor = null;
            }

            // Format the parent's content and attach it on the UI thread
            final int contentSeed = StringTableM.seed();
            final String value = MessageFormatter.formatPlain(context,
                itm.getParent().getAttribute(
                    StringTableM.decode(66, 2,
                        contentSeed * 3 % contentSeed == 0 ? "" : StringTableM.decode(64, 61, ""))),
                cursor);

            final int contentLabelSeed = StringTableM.seed();
            StringTableM.decode(49, 5,
                    contentLabelSeed * 4 % contentLabelSeed != 0 ? StringTableC.decode("", 49) : "");
            final int contentPrefixSeed = StringTableM.seed();
            final String text6 = StringTableM.decode(35, 4,
                    contentPrefixSeed * 3 % contentPrefixSeed == 0 ? "" : StringTableC.decode("", 44))
                    + value;
            AppSession.getInstance().getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    try {
                        AppSession.getInstance().attach(
                                ConfigItemSelectListener.getContext(ConfigItemSelectListener.this), value);

                    } catch (ConfigAccessException e2) {
                        // Nothing to do
                    }
                }
            });
        } catch (ConfigAccessException e) {
            // Nothing to do
        }
    }

    /**
     * Handles a changed adapter view item state; the selected item is processed in the
     * background.
     *
     * @param parent     an {@code AdapterView} instance (this is the type)
     * @param v          the selected view
     * @param position   the position of the selected row in the view
     * @param id         the row id of the selected item
     */
    @Override
    public void onItemSelected( final AdapterView<?> parent, final View v,
                                int position, final long id) {

        try {
            // Map the position into the circular set
            if (circular && (itemCount > 0)) {
                position = position % itemCount;
            }

            // Compose the selection message; the result is not used
            final int labelSeed = StringTableJ.seed();
            StringTableJ.decode(labelSeed * 4 % labelSeed != 0 ? StringTableM.decode(120, 76, "")
                    : "", 5, 7);
            final StringBuilder text = new StringBuilder();
            final int positionSeed = StringTableJ.seed();
            text.append(StringTableJ.decode(positionSeed * 3 % positionSeed != 0
                    ? StringTableGA.decode(110, "") : "", 5, 18)).append(position);
            final int idSeed = StringTableJ.seed();
            text.append(StringTableJ.decode(idSeed * 2 % idSeed == 0 ? ""
                    : StringTableA.decode(103, 84, ""), 5, 21)).append(id).toString();

            final int index = position;

            // Only act if at least one selectable item exists
            if ( itemCount > 0 ) {

                // Identify the selected item and trigger the configuration update
                final ConfigurationVisualItemVTList itm =
                    (ConfigurationVisualItemVTList) parent.getItemAtPosition(index);
                new AsyncTask<ConfigurationVisualItemVTList, Void, Void>() {
                    @Override
                    public Void doInBackground(final
                                               ConfigurationVisualItemVTList... itmArgs) {

                        try {
                            ConfigItemSelectListener.handleItem(
                                    ConfigItemSelectListener.this, itmArgs[0], index);

                        } catch (ConfigAccessException e1) {
                            // Nothing to do
                        }

                        return null;            // Because return type is Void
                    }
                }.execute(itm);
            }
        } catch (ConfigAccessException e3) {
            // Nothing to do
        }
    }

    /**
     * Handles a "no selection" event. Does nothing in this implementation.
     *
     * @param parent     an {@code AdapterView} instance (this is the type)
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        // Disregard
    }
}
