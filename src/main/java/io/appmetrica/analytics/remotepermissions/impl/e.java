/*
 * Decides whether a permission may be used by checking it against a replaceable set. The setter
 * and the check both lock on the same instance, so a check never sees the set mid-replacement.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import com.microsoft.clarity.md.z;

import io.appmetrica.analytics.coreapi.internal.permission.PermissionStrategy;

import java.util.Set;

public final class e implements PermissionStrategy {

    // Permissions that may be used; every other permission is forbidden.
    public Set a = z.a;

    public final synchronized void a(Set<String> permissions) {
        this.a = permissions;
    }

    @Override
    public final synchronized boolean forbidUsePermission(String permission) {
        // Returns true for any permission missing from whichever set is held when the call runs.
        return !a.contains(permission);
    }
}
