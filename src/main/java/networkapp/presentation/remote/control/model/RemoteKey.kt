package networkapp.presentation.remote.control.model

/**
 * Sealed, so every when over a key must cover all subclasses. Each subclass passes its action
 * through unchanged, except the app shortcuts.
 */
internal sealed class RemoteKey(val action: Int) {
    /**
     * Keys that can be held down, such as volume, seek, channel and directional keys.
     */
    sealed class LongPress(action: Int) : RemoteKey(action) {
        class VolumeDown(action: Int) : LongPress(action)
        class VolumeUp(action: Int) : LongPress(action)
        class Rewind(action: Int) : LongPress(action)
        class Forward(action: Int) : LongPress(action)
        class ProgDown(action: Int) : LongPress(action)
        class ProgUp(action: Int) : LongPress(action)
        class DpadRight(action: Int) : LongPress(action)
        class DpadLeft(action: Int) : LongPress(action)
        class DpadDown(action: Int) : LongPress(action)
        class DpadUp(action: Int) : LongPress(action)
    }

    /**
     * Keys sent as a single press, including the numpad digits and app shortcuts.
     */
    sealed class Stroke(action: Int) : RemoteKey(action) {
        class PlayPause(action: Int) : Stroke(action)
        class Record(action: Int) : Stroke(action)
        class DpadCenter(action: Int) : Stroke(action)
        class Menu(action: Int) : Stroke(action)
        class Back(action: Int) : Stroke(action)
        class Search(action: Int) : Stroke(action)
        class Info(action: Int) : Stroke(action)
        class Free(action: Int) : Stroke(action)
        class Power(action: Int) : Stroke(action)
        class Mute(action: Int) : Stroke(action)
        class Numpad0(action: Int) : Stroke(action)
        class Numpad1(action: Int) : Stroke(action)
        class Numpad2(action: Int) : Stroke(action)
        class Numpad3(action: Int) : Stroke(action)
        class Numpad4(action: Int) : Stroke(action)
        class Numpad5(action: Int) : Stroke(action)
        class Numpad6(action: Int) : Stroke(action)
        class Numpad7(action: Int) : Stroke(action)
        class Numpad8(action: Int) : Stroke(action)
        class Numpad9(action: Int) : Stroke(action)

        // App shortcuts always use the first action value
        class EvlevelReplay : Stroke(1)
        class EvlevelTv : Stroke(1)
        class EvlevelRecords : Stroke(1)
        class Netflix : Stroke(1)
        class Youtube : Stroke(1)
        class CanalVod : Stroke(1)
    }
}
