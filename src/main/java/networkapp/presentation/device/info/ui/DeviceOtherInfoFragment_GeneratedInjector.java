package networkapp.presentation.device.info.ui;

/**
 * Hilt entry point for {@link DeviceOtherInfoFragment}.
 */
public interface DeviceOtherInfoFragment_GeneratedInjector {
}
