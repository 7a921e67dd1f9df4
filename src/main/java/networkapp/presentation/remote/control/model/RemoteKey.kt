/*
 * Models each remote key as a class instance carrying a press or release action, split into two
 * sealed families, LongPress and Stroke. A when can branch on the family alone or on the exact
 * key.
 */
package networkapp.presentation.remote.control.model

/**
 * Sealed, so every when over a key must cover all subclasses. Each subclass passes its action
 * through unchanged.
 */
sealed class RemoteKey(val action: Action) {
    /**
     * One action per instance, so a press and its release are two separate key objects.
     */
    enum class Action { PRESS, RELEASE }

    /**
     * Ten keys; an exhaustive when over LongPress needs ten branches or an else.
     */
    sealed class LongPress(action: Action) : RemoteKey(action) {
        /**
         * These are plain classes, not data classes, so equality is by identity: two
         * VolumeDown(PRESS) instances are not equal.
         */
        class VolumeDown(action: Action) : LongPress(action)
        class VolumeUp(action: Action) : LongPress(action)
        class Rewind(action: Action) : LongPress(action)
        class Forward(action: Action) : LongPress(action)
        class ProgDown(action: Action) : LongPress(action)
        class ProgUp(action: Action) : LongPress(action)
        class DpadRight(action: Action) : LongPress(action)
        class DpadLeft(action: Action) : LongPress(action)
        class DpadDown(action: Action) : LongPress(action)
        class DpadUp(action: Action) : LongPress(action)
    }

    sealed class Stroke(action: Action) : RemoteKey(action) {
        class PlayPause(action: Action) : Stroke(action)
        class Record(action: Action) : Stroke(action)
        /**
         * The centre key is a Stroke while the four directional Dpad keys are LongPress.
         */
        class DpadCenter(action: Action) : Stroke(action)
        class Menu(action: Action) : Stroke(action)
        class Back(action: Action) : Stroke(action)
        class Search(action: Action) : Stroke(action)
        class Info(action: Action) : Stroke(action)
        class Free(action: Action) : Stroke(action)
        class Power(action: Action) : Stroke(action)
        class Mute(action: Action) : Stroke(action)
        class Numpad0(action: Action) : Stroke(action)
        class Numpad1(action: Action) : Stroke(action)
        class Numpad2(action: Action) : Stroke(action)
        class Numpad3(action: Action) : Stroke(action)
        class Numpad4(action: Action) : Stroke(action)
        class Numpad5(action: Action) : Stroke(action)
        class Numpad6(action: Action) : Stroke(action)
        class Numpad7(action: Action) : Stroke(action)
        class Numpad8(action: Action) : Stroke(action)
        class Numpad9(action: Action) : Stroke(action)

        /**
         * Six keys whose names match RemoteApp's six constants, though in a different order;
         * nothing here links the two types.
         */
        class EvlevelReplay(action: Action) : Stroke(action)
        class EvlevelTv(action: Action) : Stroke(action)
        class EvlevelRecords(action: Action) : Stroke(action)
        class Netflix(action: Action) : Stroke(action)
        class Youtube(action: Action) : Stroke(action)
        class CanalVod(action: Action) : Stroke(action)
    }
}
