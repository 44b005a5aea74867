// Stand-in for ML Kit's BarcodeRegistrar (com.google.mlkit:barcode-scanning is not served here): the registrar that the
// component runtime of app.concurrent.ComponentHolder finds in the manifest (the meta-data of ML Kit's component
// discovery service) and that lists the barcode components: the detector factory (barcode.detector.BarcodeDetectorFactory,
// made by ScannerFactoryRegistrar from the ComponentHolder) and the scanner provider (BarcodeScannerProvider, made by
// ScannerClientRegistrar from that factory and the executor provider). Written from those factories, its callers.
package com.google.mlkit.vision.barcode.internal;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Arrays;
import java.util.List;

import app.concurrent.ComponentHolder;
import app.concurrent.ExecutorProvider;
import barcode.detector.BarcodeDetectorFactory;
import barcode.detector.BarcodeScannerProvider;
import barcode.detector.ScannerClientRegistrar;
import barcode.detector.ScannerFactoryRegistrar;

public class BarcodeRegistrar implements ComponentRegistrar {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(BarcodeDetectorFactory.class)
                        .add(Dependency.required(ComponentHolder.class))
                        .factory((ComponentFactory) ScannerFactoryRegistrar.instance)
                        .build(),
                Component.builder(BarcodeScannerProvider.class)
                        .add(Dependency.required(BarcodeDetectorFactory.class))
                        .add(Dependency.required(ExecutorProvider.class))
                        .factory((ComponentFactory) ScannerClientRegistrar.instance)
                        .build());
    }
}
