/*
 * Stand-in for the EasyPermissions 1.x library (pub.devrel.easypermissions.AfterPermissionGranted):
 * marks a method of a receiver passed to EasyPermissions.onRequestPermissionsResult that is run
 * when every permission of the request with this code was granted. Written from the app's calls.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
