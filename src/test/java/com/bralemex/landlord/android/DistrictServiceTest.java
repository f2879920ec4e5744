/*
 * Starts the app and waits for the district file written during start-up. It then reads the
 * regions through DistrictRepository and checks their count, the first region's name and the name
 * of one of its children.
 */
package com.bralemex.landlord.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.ui.house.helper.DistrictRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** The splash's region download reaches the stand-in server, and DistrictRepository reads back what it served. */
@RunWith(RobolectricTestRunner.class)
public class DistrictServiceTest {

    @Test
    public void regionsServedAtStartAreWhatTheRepositoryReads() {
        Device device = new Device(System.out).launch();
        File file = new File(DistrictRepository.getDistrictFilePath(RuntimeEnvironment.getApplication()));
        // Polls up to 50 times at 0.1 s intervals, about five seconds in all, for the file to
        // appear.
        for (int i = 0; i < 50 && !file.exists(); i++) {
            device.waitFor(0.1);
        }
        assertTrue(file.exists());
        DistrictRepository.setDistricts(null);
        List<District> regions = DistrictRepository.getDistricts();
        // Three top-level regions must come back from what start-up stored.
        assertEquals(3, regions.size());
        assertEquals("北京市", regions.get(0).name);
        // child.get(1) is the second district under the first region.
        assertEquals("朝阳区", regions.get(0).child.get(1).name);
    }
}
