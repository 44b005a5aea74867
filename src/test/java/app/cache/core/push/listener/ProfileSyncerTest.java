package app.cache.core.push.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.cache.core.push.message.payload.Identifier;
import app.cache.core.push.message.payload.NamePair;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's push handler side: the profile id is set in the configured SDK (at once, or once it is configured: the SDK
 * is one per process, so another test may have configured it) and synced back with the SDK's state.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSyncerTest {

  @Test
  public void profileIdReachesThePushModuleAndComesBackWithTheSdkState() {
    Context context = RuntimeEnvironment.getApplication();
    List<NamePair> synced = new ArrayList<>();
    List<Integer> failed = new ArrayList<>();
    new ProfileSyncer().dispatch(new Identifier("profile-7"),
        pair -> { synced.add(pair); return Unit.INSTANCE; },
        code -> { failed.add(code); return Unit.INSTANCE; });

    SFMCSdkModuleConfig.Builder modules = new SFMCSdkModuleConfig.Builder();
    modules.setPushModuleConfig(MarketingCloudConfig.builder().setApplicationId("app-1").setAccessToken("token-1")
        .setMarketingCloudServerUrl("https://127.0.0.1/").build(context));
    List<Integer> statuses = new ArrayList<>();
    SFMCSdk.configure(context, modules.build(), status -> { statuses.add(status.getStatus()); return Unit.INSTANCE; });

    assertEquals(InitializationStatus.SUCCESS, (int) statuses.get(0));
    assertEquals(1, synced.size());
    assertEquals("profile-7", synced.get(0).getFirst());
    assertEquals(SFMCSdk.SdkState.READY.toString(), synced.get(0).getSecond());
    assertTrue(failed.isEmpty());
  }
}
