package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvanex.addpermission.common.ConstantsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;

/** Device brand and permission index lists. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBrandTest {

    @Test
    public void brandFollowsManufacturer() {
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(DeviceBrand.isHuawei());
        assertFalse(DeviceBrand.isXiaomi());
        ShadowBuild.setManufacturer("Xiaomi");
        assertFalse(DeviceBrand.isHuawei());
        assertTrue(DeviceBrand.isXiaomi());
    }

    @Test
    public void permissionIndexesGiveThePermissions() {
        assertEquals(Arrays.asList("android.permission.READ_CALENDAR", "android.permission.CAMERA",
                        "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                ConstantsUtils.toPermissionList("0;2;9;23"));
    }
}
