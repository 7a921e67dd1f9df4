package networkapp.presentation.device.identify.info.ui;

/**
 * Hilt entry point for {@link DeviceIdentificationFragment}.
 */
public interface DeviceIdentificationFragment_GeneratedInjector {
}
