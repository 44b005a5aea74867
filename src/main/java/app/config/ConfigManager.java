package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.core2.AppApplication;
import app.core2.Session;
import app.events.EventDispatcher;
import chars.CharDecoder;
import app.codec.LogLevel;
import strings.StringDecoder;
import strings.StringResolver;
import strings.StringRestorer;
import strings.StringUnmasker;
import strings.StringUnpacker;
import symbols.SymbolDecoder;
import text.TextDecoder;
import text.TextResolver;
import text.TextUnpacker;

/**
 * Keeps track of which keys can be selected and shown, based on remote configuration values
 * and a locally stored selection, and periodically refreshes the resulting state.
 *
 * Inputs:
 * - Which key is used to hold the current state.
 * - Which key is used to hold the list of keys that CAN be selected
 * - Which key is used to hold the list of keys that SHOULD be displayed at a given time
 * - Which key is used to determine how long to wait before refreshing all keys and reevaluating
 * - A corresponding name for each "key"
 * - A key used to store the currently selected option locally
 */
public abstract class ConfigManager implements Session {

    public final Context      context;
    public final String       primaryKey;
    public final String       firstListKey;
    public final String       secondListKey;
    public final String       thresholdKey;
    public final String       stateKeyName;
    public final String       firstListName;
    public final String       secondListName;
    public final String       thresholdName;
    public final String       storageKey;

    public final ScheduledExecutorService scheduler    = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture    refreshTask             = null;
    public boolean            refreshScheduled        = false;
    public Bridge listener               = null;
    public boolean            touchEnabled            = false;

    public boolean            ready;
    public String             currentState;
    public boolean            allEnabled;
    public Set<String>        enabledKeys;
    public boolean            allAllowed;
    public Set<String>        allowedKeys;
    public Double             refreshInterval;
    public Set<String>        currentKeys;
    public boolean            paused = false;

    public ConfigManager( final Context context, final String primaryKey, final String firstListKey, final String secondListKey,
                          final String thresholdKey, final String stateKeyName, final String firstListName,
                          final String secondListName, final String thresholdName, final String storageKey )
    {
        this.context          = context;
        this.primaryKey       = primaryKey;
        this.firstListKey          = firstListKey;
        this.secondListKey    = secondListKey;

        this.thresholdKey     = thresholdKey;
        this.stateKeyName     = stateKeyName;
        this.firstListName         = firstListName;
        this.secondListName   = secondListName;

        this.thresholdName    = thresholdName;
        this.storageKey       = storageKey;
        resetState();
    }

    public static Bridge getListener( ConfigManager source )
    {
        return source.listener;
    }

    public static long getRefreshDelay( ConfigManager source )
    {
        return source.getRefreshMinutes();
    }

    /**
     * Sets the auto run task
     */
    public static ScheduledFuture setRefreshTask( ConfigManager source, final ScheduledFuture newTask )
    {
        try
        {
            source.refreshTask = newTask;

            return newTask;
        } // try
        catch ( ConfigException ex )
        {
            return null;
        }
    }

    /**
     * Fetches the scheduled executor used to run the refresh task.
     */
    public static ScheduledExecutorService getScheduler( ConfigManager source )
    {
        return source.scheduler;
    }

    /**
     * Sets the boolean value that controls whether or not the auto run task has been scheduled.
     */
    public static boolean setRefreshScheduled( ConfigManager source, final boolean newValue )
    {
        try
        {
            source.refreshScheduled = newValue;

            return newValue;
        } // try
        catch ( ConfigException ex )
        {
            return false;
        }
    }

    /**
     * Returns a list of all the keys that this config manager will need to parse out
     */
    public Set<String> getCurrentKeys()
    {
        return currentKeys;
    }

    public Context getContext()
    {
        return context;
    }

    /**
     * Returns a summary of the configuration that has been selected.
     *
     * @param checked The keys and whether each of them is selected.
     * @param prefix  A preface to the summary
     * @param names   The display name of each key
     */
    public String buildSummary( final Map<String, Boolean> checked, final String prefix, final Map<String, String> names )
    {
        try
        {
            if ( (checked != null) && checked.containsValue( Boolean.TRUE ) )
            {
                // Start off with the prefix
                StringBuilder sb = new StringBuilder( prefix );

                for ( String key : checked.keySet() )
                {
                    if ( checked.get( key ).booleanValue() )
                    {
                        String name = names.get( key );

                        if ( name != null )
                        {
                            sb.append( name );
                            sb.append( "" );
                        }
                    }
                }

                String result = sb.toString();

                return (result.length() > 1) ? result.substring( 0, result.length() - 1 ) : result;
            } // if

            return "";
        } // try
        catch ( ConfigException ex )
        {
            return null;
        }
    } // buildSummary

    /**
     * Adds the given keys to the list of keys that should be shown
     */
    public void addAllowedKeys( Set<String> keys )
    {
        try
        {
            if ( this.allowedKeys == null )
            {
                this.allowedKeys = keys;
            }
            else
            {
                this.allowedKeys.addAll( keys );
            }
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Adds the given keys to the list of keys that CAN be shown
     */
    public void addEnabledKeys( Set<String> keys )
    {
        try
        {
            if ( this.enabledKeys == null )
            {
                this.enabledKeys = keys;
            }
            else
            {
                this.enabledKeys.addAll( keys );
            }
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Generates a map of the keys and whether each of them is selected.
     */
    public abstract Map<String, Boolean> createStateMap();

    /**
     * Generates a set of all the keys that CAN be used.
     */
    public abstract Set<String> createKeySet();

    public final void refreshState()
    {
        try
        {
            // Passing null tells applyState to create the map itself.
            applyState( null );
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Recomputes the ready flag and the current state from the given map.
     */
    public final void applyState( Map<String, Boolean> allKeys )
    {
        try
        {
            // Reset
            setReady( false );
            setCurrentState( "" );

            if ( allKeys == null )
            {
                allKeys = createStateMap();
            }

            if ( (allKeys != null) && allKeys.containsValue( Boolean.TRUE ) )
            {
                setReady( true );
            }

            setCurrentState( serializeState( allKeys ) );

            //  Final Step
            onStateChanged();
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    } // applyState

    /**
     * Transforms the given keys into a single string
     */
    public abstract String serializeState( Map<String, Boolean> keys );

    public void onStateChanged()
    {
    }

    public void notifyListener( ConfigManager source )
    {
        try
        {
            if ( listener != null )
            {
                listener.attach( source );
            }
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Updates the states based on the given key and value
     */
    public void applyChange( final String key, final String value )
    {
        try
        {
            applyState( buildStateMap( false, key, value ) );
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Forces an update of all of the states.
     */
    public void applyAll()
    {
        try
        {
            applyState( buildStateMap( true, null, null ) );
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Generates a map of the keys that SHOULD be updated.
     */
    public Map<String, Boolean> buildStateMap( final boolean force, final String key, final String value )
    {
        try
        {
            return new HashMap<>();
        } // try
        catch ( ConfigException ex )
        {
            return null;
        }
    }

    public void setPaused( boolean paused )
    {
        try
        {
            this.paused = paused;
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Transform the value as you wish
     */
    public abstract String transformValue( String value );

    /**
     * Loads the first list if it has not been done already.
     */
    public final void ensureFirstListLoaded()
    {
        try
        {
            if ( enabledKeys == null )
            {
                loadFirstList();

                // If there are no keys for the first list then the entire list is allowed.
                if ( enabledKeys == null )
                {
                    allEnabled  = true;
                    enabledKeys = new HashSet<>();
                }
            }
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    } // ensureFirstListLoaded

    /**
     * Loads the second list if it has not been done already.
     */
    public final void ensureSecondListLoaded()
    {
        try
        {
            if ( allowedKeys == null )
            {
                loadSecondList();

                // If there are no keys for the second list then the entire list is allowed.
                if ( allowedKeys == null )
                {
                    allAllowed  = true;
                    allowedKeys = new HashSet<>();
                }
            }
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Creates the name map
     */
    public abstract Map<String, String> createNameMap();

    public final void loadFirstList()
    {
        try
        {
            parseFirstList( AppApplication.getInstance().findValue( firstListKey ) );
        } // try
        catch ( Exception ex )
        {
            EventDispatcher.instance.report( ex, LogLevel.WARNING );
            int seed = TextDecoder.seed();
            TextDecoder.decode( seed * 4 % seed == 0 ? "" : TextUnpacker.decode( "", 43 ), 1, 100 );
            int seed2 = TextDecoder.seed();
            TextDecoder.decode( seed2 * 4 % seed2 == 0 ? "" : StringResolver.decode( 82, 107, "" ), 2, 111 );
        }
    }

    public final void loadSecondList()
    {
        try
        {
            parseSecondList( AppApplication.getInstance().findValue( secondListKey ) );
        } // try
        catch ( Exception ex )
        {
            EventDispatcher.instance.report( ex, LogLevel.WARNING );
            int seed = TextDecoder.seed();
            TextDecoder.decode( seed * 2 % seed == 0 ? "" : TextDecoder.decode( "", 122, 35 ), 4, 91 );
            int seed2 = TextDecoder.seed();
            TextDecoder.decode( seed2 * 4 % seed2 == 0 ? "" : StringResolver.decode( 22, 10, "" ), 3, 104 );
        }
    }

    public final void parseFirstList( final String firstListValue )
    {
        try
        {
            if ( (firstListValue != null) && !firstListValue.isEmpty() )
            {
                int seed = TextUnpacker.seed();
                if ( TextUnpacker.decode( seed * 2 % seed != 0 ? StringUnmasker.decode( 91, 46, "" ) : "", 2 ).equalsIgnoreCase( firstListValue ) )
                {
                    allEnabled  = true;
                    enabledKeys = new HashSet<>();
                } // if
                else
                {
                    int seed2 = TextUnpacker.seed();
                    String[] values = firstListValue.split( TextUnpacker.decode( seed2 * 4 % seed2 != 0 ? CharDecoder.decode( 99, "" ) : "", 2 ) );

                    addEnabledKeys( new LinkedHashSet<>( Arrays.asList( values ) ) );
                } // else
            } // if
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    public final void refreshKeys()
    {
        try
        {
            this.currentKeys = new HashSet<>();

            this.currentKeys = isAllEnabled() ? createKeySet() : getEnabledKeys();
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    public final void parseSecondList( final String secondListValue )
    {
        try
        {
            if ( (secondListValue != null) && !secondListValue.isEmpty() )
            {
                int seed = TextResolver.seed();
                if ( TextResolver.decode( 4, seed * 2 % seed != 0 ? StringResolver.decode( 32, 32, "" ) : "" ).equalsIgnoreCase( secondListValue ) )
                {
                    allAllowed  = true;
                    allowedKeys = new HashSet<>();
                } // if
                else
                {
                    int seed2 = TextResolver.seed();
                    String[] values = secondListValue.split( TextResolver.decode( 3, seed2 * 2 % seed2 != 0 ? StringDecoder.decode( "", 56, 28 ) : "" ) );

                    addAllowedKeys( new LinkedHashSet<>( Arrays.asList( values ) ) );
                } // else
            } // if
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Returns the locally stored value, or the remote primary value if nothing is stored.
     */
    public String readCurrentValue()
    {
        try
        {
            String value = readStoredValue();

            return ((value == null) || value.isEmpty()) ? readPrimaryValue() : value;
        } // try
        catch ( ConfigException ex )
        {
            return null;
        }
    }

    /**
     * Schedules, keeps or cancels the periodic refresh depending on the current threshold.
     */
    public void scheduleRefresh()
    {
        try
        {
            long minutes = getRefreshMinutes();

            if ( minutes > 0L )
            {
                if ( !refreshScheduled )
                {
                    ConfigManager manager   = this;
                    refreshTask = scheduler.schedule( new Callable<Void>()
                    {
                        @Override
                        public Void call()
                        {
                            try
                            {
                                try
                                {
                                    // This will refresh everything only if the selection is customized.
                                    refreshStateIfCustomized();

                                    // Tell the listener we are done
                                    if ( getListener( ConfigManager.this ) != null )
                                    {
                                        getListener( ConfigManager.this ).attach( manager );
                                    }
                                } // try
                                catch ( Exception ex )
                                {
                                    EventDispatcher.instance.report( ex, LogLevel.ERROR );
                                    int seed = StringResolver.seed();
                                    StringResolver.decode( 1, 47, seed * 5 % seed == 0 ? "" : SymbolDecoder.decode( "", 76 ) );
                                    int seed2 = StringResolver.seed();
                                    StringResolver.decode( 3, 110, seed2 * 2 % seed2 == 0 ? "" : TextDecoder.decode( "", 116, 39 ) );
                                }
                            } // try
                            finally
                            {
                                // Okay, reschedule
                                long delay = getRefreshDelay( ConfigManager.this );

                                if ( delay > 0L )
                                {
                                    setRefreshTask( ConfigManager.this, getScheduler( ConfigManager.this ).schedule( this, delay, TimeUnit.MINUTES ) );
                                    setRefreshScheduled( ConfigManager.this, true );
                                }
                                else
                                {
                                    setRefreshScheduled( ConfigManager.this, false );
                                }
                            } // finally

                            return null;
                        } // call
                    }, minutes, TimeUnit.MINUTES );

                    refreshScheduled = true;
                } // if
            } // if
            else if ( refreshScheduled )
            {
                if ( refreshTask != null )
                {
                    refreshTask.cancel( false );
                }

                refreshScheduled = false;
            } // else if
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    } // scheduleRefresh

    public void cancelRefresh()
    {
        try
        {
            if ( refreshScheduled )
            {
                if ( refreshTask != null )
                {
                    refreshTask.cancel( false );
                }

                refreshScheduled = false;
            } // if
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Determines if the current value differs from the default selection.
     */
    public boolean isCustomized()
    {
        boolean matchesDefault;

        try
        {
            String value = readCurrentValue();
            int seed = StringDecoder.seed();
            matchesDefault = value.equals( StringDecoder.decode( seed * 4 % seed != 0 ? StringUnpacker.decode( 22, 6, "" ) : "", 2, 115 ) );
        } // try
        catch ( ConfigException ex )
        {
            return false;
        }

        return !matchesDefault;
    }

    /**
     * Checks to see if the given key is allowed to be shown.
     */
    public boolean isAllowed( String key )
    {
        try
        {
            ensureSecondListLoaded();

            if ( allAllowed )
            {
                return true;
            }

            return allowedKeys.contains( key );
        } // try
        catch ( ConfigException ex )
        {
            return false;
        }
    } // isAllowed

    /**
     * Updates the current state by updating all keys, but only if the selection is customized.
     */
    public void refreshStateIfCustomized()
    {
        try
        {
            if ( isCustomized() )
            {
                refreshKeys();
                refreshState();
            }
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    /**
     * Applies a changed configuration value, either to the stored selection, one of the two
     * key lists or the refresh threshold.
     *
     * @return true if the key was handled
     */
    public boolean tryChange( String key, String value )
    {
        if ( (stateKeyName != null) && stateKeyName.equalsIgnoreCase( key ) )
        {
            String udid = value.toUpperCase();

            resolve:
            {
                try
                {
                    String current = readPrimaryValue();
                    int seed = SymbolDecoder.seed();
                    boolean matchesFirst = SymbolDecoder.decode( seed * 2 % seed == 0 ? "" : SymbolDecoder.decode( "", 6 ), 4 ).equalsIgnoreCase( udid );

                    if ( matchesFirst )
                    {
                        int seed2 = SymbolDecoder.seed();
                        if ( current.equalsIgnoreCase( SymbolDecoder.decode( seed2 * 3 % seed2 != 0 ? StringResolver.decode( 66, 46, "" ) : "", 3 ) ) )
                        {
                            break resolve;
                        }

                        int seed3 = SymbolDecoder.seed();
                        if ( current.equalsIgnoreCase( SymbolDecoder.decode( seed3 * 2 % seed3 != 0 ? StringRestorer.decode( "", 58, 39 ) : "", 4 ) ) )
                        {
                            break resolve;
                        }
                    }

                    int seed4 = SymbolDecoder.seed();
                    if ( SymbolDecoder.decode( seed4 * 3 % seed4 != 0 ? StringResolver.decode( 40, 76, "" ) : "", 4 ).equalsIgnoreCase( udid ) )
                    {
                        int seed5 = SymbolDecoder.seed();
                        if ( !current.equalsIgnoreCase( SymbolDecoder.decode( seed5 * 2 % seed5 != 0 ? StringResolver.decode( 11, 76, "" ) : "", 3 ) ) )
                        {
                            udid = current;
                        }
                    }
                    else
                    {
                        udid = current;
                    }
                } // try
                catch ( Exception ex )
                {
                    EventDispatcher.instance.report( ex, LogLevel.ERROR );
                    int seed = SymbolDecoder.seed();
                    udid = SymbolDecoder.decode( seed * 3 % seed != 0 ? StringDecoder.decode( "", 106, 75 ) : "", 5 );
                }
            }

            saveValue( udid );

            return true;
        } // if

        if ( (firstListName != null) && firstListName.equalsIgnoreCase( key ) )
        {
            allEnabled  = false;
            enabledKeys = null;

            parseFirstList( value );

            if ( !allEnabled )
            {
                loadFirstList();
            }

            return true;
        } // if

        if ( (secondListName != null) && secondListName.equalsIgnoreCase( key ) )
        {
            allAllowed  = false;
            allowedKeys = null;

            parseSecondList( value );

            if ( !allAllowed )
            {
                loadSecondList();
            }

            return true;
        } // if

        if ( (thresholdName != null) && thresholdName.equalsIgnoreCase( key ) )
        {
            // Reset
            refreshInterval = null;

            // This will return null if the value was empty, invalid or negative
            Double newThreshold = parseThreshold( value );
            Double oldThreshold = readThreshold();

            if ( (newThreshold != null) &&
                    ((oldThreshold == null) || oldThreshold.equals( 0.0 ) || (newThreshold.compareTo( oldThreshold ) < 0)) )
            {
                refreshInterval = newThreshold;
            } // if
            else
            {
                refreshInterval = oldThreshold;
            } // else

            // Schedule or alter the time at which the state is refreshed
            scheduleRefresh();

            return true;
        } // if

        return false;
    }

    /**
     * Reads the primary value, falling back to a default when it is missing or cannot be read.
     */
    public final String readPrimaryValue()
    {
        try
        {
            String value = AppApplication.getInstance().findValue( primaryKey );

            if ( value == null )
            {
                int seed = StringUnmasker.seed();
                value = StringUnmasker.decode( 112, 2, seed * 2 % seed == 0 ? "" : TextDecoder.decode( "", 79, 60 ) );
            }

            return value;
        } // try
        catch ( Exception ex )
        {
            EventDispatcher.instance.report( ex, LogLevel.WARNING );
            int seed = StringUnmasker.seed();
            return StringUnmasker.decode( 12, 4, seed * 3 % seed == 0 ? "" : TextDecoder.decode( "", 117, 78 ) );
        }
    }

    /**
     * Parses out the threshold time (in minutes) from the given value.
     *
     * @return null if the value was empty, invalid or negative
     */
    public final Double parseThreshold( String value )
    {
        Double result = null;

        if ( (value != null) && !value.isEmpty() )
        {
            try
            {
                result = Double.parseDouble( value );

                if ( result < 0.0 )
                {
                    return null;
                } // if
            } // try
            catch ( Exception ex )
            {
                EventDispatcher.instance.report( ex, LogLevel.WARNING );
                int seed = StringRestorer.seed();
                StringRestorer.decode( seed * 5 % seed != 0 ? TextResolver.decode( 111, "" ) : "", 83, 2 );
                int seed2 = StringRestorer.seed();
                StringRestorer.decode( seed2 * 5 % seed2 != 0 ? StringRestorer.decode( "", 85, 70 ) : "", 98, 3 );
            }
        }

        return result;
    }

    public final long getRefreshMinutes()
    {
        long minutes = 0L;

        try
        {
            Double threshold = getThreshold();

            if ( threshold != null )
            {
                minutes = threshold.longValue();
            }
        } // try
        catch ( ConfigException ex )
        {
            ;
        }

        return minutes;
    }

    /**
     * Loads the threshold value for the refresh interval
     */
    public final Double readThreshold()
    {
        try
        {
            return parseThreshold( AppApplication.getInstance().findValue( thresholdKey ) );
        } // try
        catch ( Exception ex )
        {
            EventDispatcher.instance.report( ex, LogLevel.WARNING );
            return null;
        }
    }

    public final void saveValue( String udid )
    {
        try
        {
            writeStoredValue( udid );
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    public boolean isReady()
    {
        return ready;
    }

    public void setListener( final Bridge listener )
    {
        try
        {
            this.listener = listener;
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    public Set<String> getEnabledKeys()
    {
        try
        {
            // Makes sure that the first list has been loaded
            ensureFirstListLoaded();

            return Collections.unmodifiableSet( enabledKeys );
        } // try
        catch ( ConfigException ex )
        {
            return null;
        }
    }

    public boolean isAllEnabled()
    {
        try
        {
            // Makes sure that the first list has been loaded
            ensureFirstListLoaded();

            return allEnabled;
        } // try
        catch ( ConfigException ex )
        {
            return false;
        }
    }

    /**
     * Reset all of the member variables.
     */
    public void resetState()
    {
        try
        {
            ready = false;
            currentState = "";

            allEnabled      = false;
            enabledKeys     = null;
            allAllowed      = false;
            allowedKeys     = null;
            refreshInterval = null;
            currentKeys     = null;
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    public void setTouchEnabled( boolean enabled )
    {
        try
        {
            touchEnabled = enabled;
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    @Override
    public boolean dispatchTouch( MotionEvent motionEvent )
    {
        boolean result = true;

        try
        {
            if ( isCustomized() && touchEnabled )
            {
                // This will make sure that we know which keys to fetch
                refreshKeys();
                result = handleTouch( motionEvent );
                refreshState();

                //  Final Step
                notifyListener( this );
            }

            return result;
        } // try
        catch ( ConfigException ex )
        {
            return false;
        }
    }

    public void setReady( boolean value )
    {
        try
        {
            this.ready = value;
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    public void setCurrentState( String currentState )
    {
        try
        {
            this.currentState = currentState;
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }

    public String getCurrentState()
    {
        return currentState;
    }

    public boolean isPaused()
    {
        return paused;
    }

    /**
     * Returns the threshold that was set by a key change, or the configured one.
     */
    public Double getThreshold()
    {
        try
        {
            if ( refreshInterval == null )
            {
                return readThreshold();
            }

            return refreshInterval;
        } // try
        catch ( ConfigException ex )
        {
            return null;
        }
    }

    public boolean handleTouch( MotionEvent event )
    {
        return true;
    }

    /**
     * @return The locally stored value, or null if there is none.
     */
    public final String readStoredValue()
    {
        String returnValue = null;

        try
        {
            returnValue = context.getSharedPreferences( context.getPackageName(), Context.MODE_PRIVATE ).getString( storageKey, null );
        } // try
        catch ( ConfigException ex )
        {
            ;
        }

        return returnValue;
    } // readStoredValue

    /**
     * Stores the given value locally.
     */
    public final void writeStoredValue( String value )
    {
        try
        {
            SharedPreferences.Editor editor = context.getSharedPreferences( context.getPackageName(), Context.MODE_PRIVATE ).edit();

            editor.putString( storageKey, value );
            editor.commit();
        } // try
        catch ( ConfigException ex )
        {
            ;
        }
    }
}
