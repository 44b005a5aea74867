package app.util.bytes;

import android.app.Activity;
import android.content.ComponentName;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Build;

import decoding.StringDecoderB;

import texts.StringDecoder;
import texts.StringTableG;
import texts.StringTableJ;

import java.util.ArrayList;
import java.util.List;

import app.payment.wallet.MethodRef;

import net.dorlevan.hcewrapper.HCEPaymentService;

public class AidRegistry {

    public static MethodRef registerAids(final List<String> aidDescriptions, final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
            if (adapter != null) {
                final CardEmulation cardEmulation = CardEmulation.getInstance(adapter);
                final ComponentName component = new ComponentName(activity, HCEPaymentService.class.getCanonicalName());

                boolean registerSuccess;
                try {
                    if (aidDescriptions != null) {
                        int a = StringDecoderB.seed();
                        registerSuccess = cardEmulation.registerAidsForService(component, StringDecoderB.decode((a * 3) % a != 0 ? StringDecoder.decode("", 3, 100) : "", 5, 123), aidDescriptions);
                    } else {
                        int a2 = StringDecoderB.seed();
                        registerSuccess = cardEmulation.removeAidsForService(component, StringDecoderB.decode((a2 * 5) % a2 != 0 ? StringTableJ.decode("", 16, 12) : "", 5, 28));
                    }
                } catch (final Exception e) {
                    registerSuccess = false;
                }

                if (registerSuccess) {
                    return MethodRef.SUCCESS;
                } else {
                    return MethodRef.FAILURE;
                }
            }
        }

        return MethodRef.UNSUPPORTED;
    }

    public static List<String> getRegisteredAids(final Activity activity) {
        try {
            List<String> aids;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
                if (adapter == null) {
                    return null;
                }

                CardEmulation cardEmulation = CardEmulation.getInstance(adapter);
                final ComponentName component = new ComponentName(activity, HCEPaymentService.class.getCanonicalName());

                int a = StringTableG.seed();

                aids = cardEmulation.getAidsForService(component, StringTableG.decode(106, 5, (a * 2) % a != 0 ? StringDecoderB.decode("", 115, 54) : ""));

                if (aids == null) {
                    aids = new ArrayList<String>();
                }
            } else {
                aids = new ArrayList<String>();
            }
            return aids;
        } catch (HceErrorYD hceErrorYD) {
            return null;
        }
    }

    public static String joinAids(List<String> aids, String delimiter) {
        try {
            if (aids == null) {
                return "";
            }

            StringBuffer sb = new StringBuffer();
            for (String aidDescription : aids) {
                if (sb.length() > 0) {
                    sb.append(delimiter);
                }

                sb.append(aidDescription);
            }
            return sb.toString();
        } catch (HceErrorYD hceErrorYD) {
            return null;
        }
    }
}
