package com.dorrovo.argracesdk.device.entity.upgrade;

import com.dorrovo.argracesdk.push.entity.ArgDeviceUpgradeInfo;

/**
 * Progress of a firmware upgrade as check_upgrade_progress returns it: the same record the push
 * channel reports.
 */
public class ArgDeviceUpgradeStatus extends ArgDeviceUpgradeInfo {
}
