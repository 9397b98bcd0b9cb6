// Stand-in for the push SDK's OSNotificationReceivedResult, under the name the app calls.
package d.l;

public class g1 {
    public f1 a;
}
