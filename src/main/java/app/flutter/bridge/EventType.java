package app.flutter.bridge;

/**
 * What a recorded event tells; its name is what the beacon carries.
 */
public enum EventType {
    ENTER_ACTION, LEAVE_ACTION, NAMED_EVENT, VALUE_INT, VALUE_DOUBLE, VALUE_STRING, ERROR, CRASH, VIEW,
    APP_START, WEB_REQUEST, IDENTIFY_USER, END_VISIT, BIZ_EVENT
}
