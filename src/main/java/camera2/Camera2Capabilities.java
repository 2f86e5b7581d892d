/*
 * Builds a capability snapshot for one Camera2 device by reading its CameraCharacteristics once,
 * in the constructor, and filling the collections and flags inherited from BaseCameraCapabilities.
 * Platform constants become the app's own enums through the shared Camera2Mapper singleton, which
 * is created on first use, and values it cannot map are dropped. Picture and video sizes have
 * width and height swapped when swappedDimensions is set, and video sizes are capped by a
 * camcorder profile looked up for the camera. Construction throws if the stream configuration map
 * is missing or does not offer the requested picture format.
 */
package camera2;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import options.BaseCameraCapabilities;

import controls.CameraLensFacing;
import controls.FlashMode;
import controls.ImageFormat2;
import controls.SceneMode;
import controls.WhiteBalanceMode;

import geometry2.AspectRatio;
import geometry2.CameraSize;

import mappers.Camera2Mapper;

import profiles.CamcorderProfiles;

import java.util.HashSet;

/**
 * Holds no state of its own, so an instance either comes out of the constructor fully populated or
 * is never created because the constructor threw.
 */
public class Camera2Capabilities extends BaseCameraCapabilities {


    /**
     * pictureFormat must be one of the device's output formats; cameraManager is queried for every
     * camera on the device, not only cameraId, and any CameraAccessException from those lookups
     * reaches the caller.
     */
    public Camera2Capabilities(CameraManager cameraManager, String cameraId, boolean swappedDimensions, int pictureFormat) throws CameraAccessException {
        super();
        // Creates the shared mapper on first use so that later instances reuse the same one.
        if (Camera2Mapper.instance == null) {
            Camera2Mapper.instance = new Camera2Mapper();
        }
        Camera2Mapper mapper = Camera2Mapper.instance;
        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
        String[] cameraIdList = cameraManager.getCameraIdList();
        // Facings are gathered from every camera, so the set shows which directions exist on the
        // device rather than the facing of cameraId; a null or unmapped facing adds nothing.
        for (String id : cameraIdList) {
            Integer f = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (f != null) {
                CameraLensFacing mode = (CameraLensFacing) mapper.map(Camera2Mapper.LENS_FACING, f.intValue());
                if (mode != null) {
                    this.lensFacings.add(mode);
                }
            }
        }
        int[] available = characteristics.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
        // Each auto white balance constant is mapped, and a null result for an unknown value is
        // skipped.
        for (int m : available) {
            WhiteBalanceMode mode2 = (WhiteBalanceMode) mapper.map(Camera2Mapper.WHITE_BALANCE, m);
            if (mode2 != null) {
                this.whiteBalanceModes.add(mode2);
            }
        }
        // OFF is listed even on devices without a flash.
        this.flashModes.add(FlashMode.OFF);
        Boolean isAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A null FLASH_INFO_AVAILABLE counts as no flash, and then the auto-exposure modes are not
        // inspected.
        if (isAvailable != null && isAvailable.booleanValue()) {
            // Each auto-exposure mode allows a fixed set of flash modes
            for (int aeMode : characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES)) {
                HashSet<FlashMode> modes = new HashSet<>();
                // AE modes 0 and 1 add OFF and TORCH, 2 and 4 add AUTO, 3 adds ON, and any other
                // value adds nothing; a device listing {1, 2} ends with OFF, TORCH and AUTO.
                if (aeMode == 0 || aeMode == 1) {
                    modes.add(FlashMode.OFF);
                    modes.add(FlashMode.TORCH);
                } else if (aeMode == 2) {
                    modes.add(FlashMode.AUTO);
                } else if (aeMode == 3) {
                    modes.add(FlashMode.ON);
                } else if (aeMode == 4) {
                    modes.add(FlashMode.AUTO);
                }
                this.flashModes.addAll(modes);
            }
        }
        // OFF goes in first so the list is never empty, then each mapped scene mode follows.
        this.sceneModes.add(SceneMode.OFF);
        for (int m2 : characteristics.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES)) {
            SceneMode mode4 = (SceneMode) mapper.map(Camera2Mapper.SCENE_MODE, m2);
            if (mode4 != null) {
                this.sceneModes.add(mode4);
            }
        }
        Float max = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        // A missing max-zoom key leaves zoomSupported at its inherited value; a maximum of exactly
        // 1.0 means no zoom.
        if (max != null) {
            this.zoomSupported = max.floatValue() > 1.0f;
        }
        Integer afSupported = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        Integer aeSupported = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        Integer awbSupported = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
        // True when any of the AF, AE or AWB metering-region counts is above zero; a null count
        // counts as zero.
        this.autoFocusSupported = ((afSupported != null && afSupported.intValue() > 0) || ((aeSupported != null && aeSupported.intValue() > 0) || (awbSupported != null && awbSupported.intValue() > 0)));
        Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        Rational step = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        // Each bound of the range is divided by the step value, so a range of -12..12 with step
        // 1/6 gives -72 and 72; a missing range or step, or a zero step, leaves both bounds at
        // their inherited values.
        if (compensationRange != null && step != null && step.floatValue() != 0.0f) {
            this.minExposureCompensation = ((float) compensationRange.getLower().intValue()) / step.floatValue();
            this.maxExposureCompensation = ((float) compensationRange.getUpper().intValue()) / step.floatValue();
        }
        // Both bounds must be non-zero, so a range of 0..4 reports exposure compensation as
        // unsupported.
        this.exposureCompensationSupported = this.minExposureCompensation != 0.0f && this.maxExposureCompensation != 0.0f;
        StreamConfigurationMap streamConfigurations = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (streamConfigurations != null) {
            boolean pictureSupported = false;
            // Scans every output format; only whether a match was seen matters.
            for (int output : streamConfigurations.getOutputFormats()) {
                if (output == pictureFormat) {
                    pictureSupported = true;
                }
            }
            if (pictureSupported) {
                for (Size s : streamConfigurations.getOutputSizes(pictureFormat)) {
                    int width = s.getWidth();
                    int height = s.getHeight();
                    // With swappedDimensions set, 4000x3000 is stored as 3000x4000 and the ratio
                    // is built from the swapped values.
                    int width2 = swappedDimensions ? height : width;
                    int height2 = swappedDimensions ? width : height;
                    this.pictureSizes.add(new CameraSize(width2, height2));
                    this.pictureRatios.add(AspectRatio.of(width2, height2));
                }
                // Asks CamcorderProfiles for the profile matching an Integer.MAX_VALUE by
                // Integer.MAX_VALUE target; its frame width and height then cap the recorder sizes
                // below.
                CamcorderProfile profile = CamcorderProfiles.getProfile(cameraId, new CameraSize(Integer.MAX_VALUE, Integer.MAX_VALUE));
                int videoWidth = profile.videoFrameWidth;
                int videoHeight = profile.videoFrameHeight;
                for (Size s2 : streamConfigurations.getOutputSizes(MediaRecorder.class)) {
                    // A recorder size is kept only if both dimensions fit within the profile
                    // frame, checked before any swap; with a 1920x1080 profile, 1280x720 passes
                    // and 3840x2160 does not.
                    if (s2.getWidth() <= videoWidth && s2.getHeight() <= videoHeight) {
                        int width3 = s2.getWidth();
                        int height3 = s2.getHeight();
                        int width4 = swappedDimensions ? height3 : width3;
                        int height4 = swappedDimensions ? width3 : height3;
                        this.videoSizes.add(new CameraSize(width4, height4));
                        this.videoRatios.add(AspectRatio.of(width4, height4));
                    }
                }
                Range<Integer>[] fpsRanges = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                if (fpsRanges != null) {
                    // Starting from extreme values lets the first range set both bounds; Camera2
                    // reports these ranges in whole frames per second, so no scaling is applied.
                    this.minFps = Float.MAX_VALUE;
                    this.maxFps = -3.4028235E38f;
                    for (Range<Integer> fpsRange : fpsRanges) {
                        this.minFps = Math.min(this.minFps, fpsRange.getLower().intValue());
                        this.maxFps = Math.max(this.maxFps, fpsRange.getUpper().intValue());
                    }
                } else {
                    // Without any reported ranges, both bounds are zero instead of the starting
                    // extremes.
                    this.minFps = 0.0f;
                    this.maxFps = 0.0f;
                }
                // JPEG is always offered; DNG is added for each occurrence of capability value 3.
                this.imageFormats.add(ImageFormat2.JPEG);
                int[] available2 = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                if (available2 != null) {
                    for (int a : available2) {
                        if (a == 3) {
                            this.imageFormats.add(ImageFormat2.DNG);
                        }
                    }
                }
                // Pixel format 35 is listed first, then each output format for which
                // ImageFormat.getBitsPerPixel returns a positive size; formats it reports as -1
                // are skipped.
                this.pixelFormats.add(35);
                for (int pixelFormat : streamConfigurations.getOutputFormats()) {
                    if (ImageFormat.getBitsPerPixel(pixelFormat) > 0) {
                        this.pixelFormats.add(Integer.valueOf(pixelFormat));
                    }
                }
                // The success path ends here; the throws below run only when the picture format or
                // the stream map is missing.
                return;
            }
            throw new IllegalStateException("Picture format not supported: " + pictureFormat);
        }
        throw new RuntimeException("StreamConfigurationMap is null. Should not happen.");
    }
}
