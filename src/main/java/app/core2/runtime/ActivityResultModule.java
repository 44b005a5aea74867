package app.core2.runtime;

import android.content.Intent;

import app.core2.modules.Module;

// A module that takes the results of the activities that it started.
public interface ActivityResultModule extends Module {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
