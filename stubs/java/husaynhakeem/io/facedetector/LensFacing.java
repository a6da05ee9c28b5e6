// Stand-in for the face-detector sample package husaynhakeem.io.facedetector (published nowhere,
// so not served by the Maven registry): only the members this app uses.
// Which camera a frame comes from.
package husaynhakeem.io.facedetector;

public enum LensFacing {
    BACK,
    FRONT
}
