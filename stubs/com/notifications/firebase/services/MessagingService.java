// Stand-in for the notification library's com.notifications.firebase.services.MessagingService (not
// served): its Firebase Cloud Messaging service, whose registerAlarm() sets the alarm the
// library's notification checks run on. No messaging service is reached here, so nothing is set.
package com.notifications.firebase.services;

public class MessagingService {
    public static void registerAlarm() {
    }
}
