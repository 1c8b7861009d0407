/*
 * Carries DeviceInfoBinder values from StartViewModel to the onboarding view; Base takes onResult
 * and observe from ViewModelBaseImpl.
 */
package telvanex.hd.wallpapers.presentation.start

import communication.ViewModelBaseImpl
import communication.Viewable
import core.ListBinder

/**
 * The onboarding's communication: the device's name and resolution.
 */
interface StartOption : ListBinder.ResultCallback<DeviceInfoBinder>, Viewable<DeviceInfoBinder> {

    class Base : ViewModelBaseImpl<DeviceInfoBinder>(), StartOption
}
