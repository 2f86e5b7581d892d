/*
 * Builds the same capability snapshot as the Camera2 version from the legacy
 * android.hardware.Camera API, reading a Camera.Parameters object already obtained for the camera.
 * String mode names from the parameters become the app's enums through the LegacyCameraMapper
 * singleton, and unmapped names are skipped. Video sizes are capped by the first camcorder profile
 * the camera supports from a sorted list of CamcorderProfiles entries, with quality 0 as fallback.
 * swappedDimensions swaps width and height of the stored picture and video sizes.
 */
package camera2;

import android.hardware.Camera;
import android.media.CamcorderProfile;

import options.BaseCameraCapabilities;

import controls.CameraLensFacing;
import controls.FlashMode;
import controls.ImageFormat2;
import controls.SceneMode;
import controls.WhiteBalanceMode;

import geometry2.AspectRatio;
import geometry2.CameraSize;

import mappers.LegacyCameraMapper;

import profiles.CamcorderProfiles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegacyCameraCapabilities extends BaseCameraCapabilities {



    /**
     * p is expected to belong to the camera at index cameraId; cameraId itself is used only for
     * the camcorder profile lookups.
     */
    public LegacyCameraCapabilities(Camera.Parameters p, int cameraId, boolean swappedDimensions) {
        super();
        LegacyCameraMapper mapper = LegacyCameraMapper.getInstance();
        // One CameraInfo is reused for every index and overwritten by each getCameraInfo call.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // Facings are collected from all cameras on the device, not just from cameraId.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            int f = cameraInfo.facing;
            CameraLensFacing mode = (CameraLensFacing) mapper.map(LegacyCameraMapper.LENS_FACING, f);
            if (mode != null) {
                this.lensFacings.add(mode);
            }
        }
        List<String> supportedWhiteBalance = p.getSupportedWhiteBalance();
        // Parameter lists can be null when a feature is absent, so each list is checked before it
        // is iterated.
        if (supportedWhiteBalance != null) {
            for (String s : supportedWhiteBalance) {
                WhiteBalanceMode mode2 = (WhiteBalanceMode) mapper.map(LegacyCameraMapper.WHITE_BALANCE, s);
                if (mode2 != null) {
                    this.whiteBalanceModes.add(mode2);
                }
            }
        }
        // OFF is always present even when the camera has no flash.
        this.flashModes.add(FlashMode.OFF);
        List<String> supportedFlashModes = p.getSupportedFlashModes();
        if (supportedFlashModes != null) {
            for (String s2 : supportedFlashModes) {
                FlashMode mode3 = (FlashMode) mapper.map(LegacyCameraMapper.FLASH_MODE, s2);
                if (mode3 != null) {
                    this.flashModes.add(mode3);
                }
            }
        }
        this.sceneModes.add(SceneMode.OFF);
        List<String> supportedSceneModes = p.getSupportedSceneModes();
        if (supportedSceneModes != null) {
            for (String s3 : supportedSceneModes) {
                SceneMode mode4 = (SceneMode) mapper.map(LegacyCameraMapper.SCENE_MODE, s3);
                if (mode4 != null) {
                    this.sceneModes.add(mode4);
                }
            }
        }
        this.zoomSupported = p.isZoomSupported();
        // Only the exact focus mode string "auto" counts as autofocus support.
        this.autoFocusSupported = p.getSupportedFocusModes().contains("auto");
        // The legacy API reports compensation as integer indices, so multiplying by the step gives
        // EV values: indices -6..6 with step 0.5 yield -3.0 and 3.0.
        float step = p.getExposureCompensationStep();
        this.minExposureCompensation = p.getMinExposureCompensation() * step;
        this.maxExposureCompensation = p.getMaxExposureCompensation() * step;
        // Reported as unsupported only when both indices are zero, the legacy API's signal for no
        // compensation.
        this.exposureCompensationSupported = (p.getMinExposureCompensation() == 0 && p.getMaxExposureCompensation() == 0) ? false : true;
        for (Camera.Size s4 : p.getSupportedPictureSizes()) {
            int width = swappedDimensions ? s4.height : s4.width;
            int height = swappedDimensions ? s4.width : s4.height;
            this.pictureSizes.add(new CameraSize(width, height));
            this.pictureRatios.add(AspectRatio.of(width, height));
        }
        // Take the first supported camcorder profile in comparator order, else fall back to quality 0
        List<CameraSize> videoQualities = new ArrayList<>(CamcorderProfiles.PROFILES.keySet());
        Collections.sort(videoQualities, new CamcorderProfiles.ProfileComparator(2147483647L * 2147483647L));
        CamcorderProfile profile = null;
        while (profile == null && videoQualities.size() > 0) {
            // Entries are taken from the front of the sorted list, and the loop stops at the first
            // mapped quality this camera has.
            int profileQuality = CamcorderProfiles.PROFILES.get(videoQualities.remove(0)).intValue();
            if (CamcorderProfile.hasProfile(cameraId, profileQuality)) {
                profile = CamcorderProfile.get(cameraId, profileQuality);
            }
        }
        if (profile == null) {
            // Quality 0 is fetched without a hasProfile check.
            profile = CamcorderProfile.get(cameraId, 0);
        }
        int videoWidth = profile.videoFrameWidth;
        int videoHeight = profile.videoFrameHeight;
        // getSupportedVideoSizes returns null when video uses the preview sizes, in which case the
        // preview sizes are used instead.
        List<Camera.Size> sizes = p.getSupportedVideoSizes();
        if (sizes != null) {
            for (Camera.Size s5 : sizes) {
                // As on the Camera2 path, both dimensions must fit within the profile frame before
                // any swap.
                if (s5.width <= videoWidth && s5.height <= videoHeight) {
                    int width2 = swappedDimensions ? s5.height : s5.width;
                    int height2 = swappedDimensions ? s5.width : s5.height;
                    this.videoSizes.add(new CameraSize(width2, height2));
                    this.videoRatios.add(AspectRatio.of(width2, height2));
                }
            }
        } else {
            for (Camera.Size s6 : p.getSupportedPreviewSizes()) {
                if (s6.width <= videoWidth && s6.height <= videoHeight) {
                    int width3 = swappedDimensions ? s6.height : s6.width;
                    int height3 = swappedDimensions ? s6.width : s6.height;
                    this.videoSizes.add(new CameraSize(width3, height3));
                    this.videoRatios.add(AspectRatio.of(width3, height3));
                }
            }
        }
        this.minFps = Float.MAX_VALUE;
        this.maxFps = -3.4028235E38f;
        // Legacy ranges are scaled by 1000, so {15000, 30000} becomes 15.0 to 30.0 fps; element 0
        // is the lower bound and element 1 the upper.
        for (int[] fpsRange : p.getSupportedPreviewFpsRange()) {
            float min = fpsRange[0] / 1000.0f;
            float max = fpsRange[1] / 1000.0f;
            this.minFps = Math.min(this.minFps, min);
            this.maxFps = Math.max(this.maxFps, max);
        }
        // This path offers only JPEG and pixel format 17, with no DNG check and no scan of output
        // formats.
        this.imageFormats.add(ImageFormat2.JPEG);
        this.pixelFormats.add(17);
    }
}
