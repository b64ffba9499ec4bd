/*
 * Names the string keys used to signal app events and commands: screen navigation, setting
 * switches, chat connection and message updates, notifications, sign-up steps and video player
 * control. Each constant carries its key in message, and that key does not always match the
 * constant name.
 */
package com.bririvia.sidaquizapp.messenger

enum class MessagingProtocol(val message: String) {
    OpenAccountSettingsPage("OpenAccountSettingsPage"),
    OpenDrivingSchoolPage("OpenDrivingSchoolPage"),

    SwitchLanguageCompleted("SwitchLanguageCompleted"),
    SwitchCodeCompleted("SwitchCodeCompleted"),
    GeolocationNeedsUpdate("GeolocationNeedsUpdate"),
    GoogleCalendarReady("GoogleCalendarReady"),

    ConnectionFailed("ConnectionFailed"),
    ConnectionNotGranted("ConnectionNotGranted"),
    ConnectionGranted("ConnectionGranted"),
    ChatDeleted("ChatDeleted"),
    ContactUpdate("ContactUpdate"),
    NewSelfMessage("NewSelfMessage"),
    NewMessage("NewMessage"),
    UpdateStatus("UpdateStatus"),
    MessagesListLessRecentReceived("MessagesListLessRecentReceived"),
    MessagesListReceived("MessagesListReceived"),
    ConnectionClose("ConnectionClose"),

    LocalNotification("LocalNotification"),
    LocalGroupNotification("LocalGroupNotification"),

    SignUpMailCompleted("SignUpMailCompleted"),
    SignUpAccountCompleted("SignUpAccountCompleted"),
    SignUpUsernameValidationCompleted("SignUpUsernameValidationCompleted"),

    /**
     * This key differs from the constant name, so a lookup by message for this constant needs
     * "DemoUsernameValidationCompleted".
     */
    DemoWizardGoAhead("DemoUsernameValidationCompleted"),
    ImageCropped("ImageCropped"),
    /**
     * From here the keys begin with a lowercase letter, for example Back carries "back";
     * TrackPosition and the constants after it return to capitalised keys.
     */
    Back("back"),
    StopVideo("stopVideo"),
    ResumeVideo("resumeVideo"),
    SeekVideo("seekVideo"),
    PauseVideo("pauseVideo"),
    MuteAudio("muteAudio"),
    PlayerReady("playerReady"),
    VideoWidgetClosing("videoWidgetClosing"),
    TrackPosition("TrackPosition"),
    Notification("Notification"),

    HomeNotification("HomeNotification"),
    SwitchManager("SwitchManager")

}
