// Stand-in for the cn.dujc base library, written from the app's calls: receiver of ActivityStackUtil.sendEvent.
package cn.dujc.core.bridge;

public interface IEvent {
    void onMyEvent(int flag, Object value);
}
