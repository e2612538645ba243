package app.animation.dynamic;

/**
 * Closed-form damped spring. From a position and velocity it computes both values one step later,
 * in one of three regimes chosen by dampingRatio.
 */
public final class SpringForce {

    // Oscillation frequency of the underdamped solution.
    public double dampedFrequency;

    // Exponents of the overdamped solution.
    public double gammaPlus;

    // The default node frequency of the spring.
    public double undampedFrequency = Math.sqrt(1500f);

    public double finalPosition;

    /**
     * The derived constants are computed once, on the first update. Later changes to dampingRatio
     * or undampedFrequency do not recompute them.
     */
    public boolean initialized = false;
    /**
     * The default ratio of 0.5 is underdamped. With the default frequency of about 38.7, the
     * damped frequency is 38.7 × sqrt(0.75), about 33.5.
     */
    public double dampingRatio = 0.5f;

    public final DynamicAnimation.MotionState tempResult = new DynamicAnimation.MotionState();

    public double gammaMinus;
    /**
     * Both thresholds default to 0, and nothing is below 0, so the spring ends on its own only
     * after they are set above zero.
     */
    public double displacementThreshold;
    public double velocityThreshold;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /**
     * Updates the state of the animation at a given time frame, and returns the state of the
     * animation in a {@link DynamicAnimation.MotionState} instance.
     *
     * @param lastPosition           last position of the animating value
     * @param lastVelocity           last velocity of the animating value
     * @param timeElapsed            time elapsed since last frame
     * @return the position and velocity of the next frame
     */
    public final DynamicAnimation.MotionState updateState(double lastPosition, double lastVelocity, long timeElapsed) {
        if (!initialized) {
            if (finalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            if (dampingRatio > 1) {
                // Overdamped
                gammaPlus = -dampingRatio * undampedFrequency
                        + undampedFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
                gammaMinus = -dampingRatio * undampedFrequency
                        - undampedFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
            } else if (dampingRatio >= 0 && dampingRatio < 1) {
                // Underdamped
                dampedFrequency = undampedFrequency * Math.sqrt(1 - dampingRatio * dampingRatio);
            }
            initialized = true;
        }

        // Convert delta time from ms to sec.
        double deltaT = timeElapsed / 1000.;
        // The motion is solved relative to the end position, which is added back at the end.
        double displacement = lastPosition - finalPosition;
        double roundedDisplacement;
        double currentPosition;
        double currentVelocity;
        // The critically damped branch is used only when dampingRatio is exactly 1.
        if (dampingRatio > 1) {
            // Overdamped
            double coeffA = displacement - ((gammaMinus * displacement - lastVelocity)
                    / (gammaMinus - gammaPlus));
            double coeffB = (gammaMinus * displacement - lastVelocity) / (gammaMinus - gammaPlus);
            double valueA = coeffA * Math.pow(Math.E, gammaMinus * deltaT);
            double valueB = coeffB * Math.pow(Math.E, gammaPlus * deltaT);
            currentPosition = valueA + valueB;
            currentVelocity = coeffA * gammaMinus * Math.pow(Math.E, gammaMinus * deltaT) +
                    coeffB * gammaPlus * Math.pow(Math.E, gammaPlus * deltaT);
        } else if (dampingRatio == 1) {
            // Critically damped
            double coeffA = displacement;
            double coeffB = lastVelocity + undampedFrequency * displacement;
            currentPosition = (coeffA + coeffB * deltaT) * Math.pow(Math.E, -undampedFrequency * deltaT);
            currentVelocity = -undampedFrequency * currentPosition +
                    Math.pow(Math.E, -undampedFrequency * deltaT) * (coeffB);
        } else {
            // Underdamped
            double cosCoeff = displacement;
            double sinCoeff = (1 / dampedFrequency) * (dampingRatio * undampedFrequency * displacement
                    + lastVelocity);
            double dampedSin = Math.sin(dampedFrequency * deltaT);
            double dampedCos = Math.cos(dampedFrequency * deltaT);
            roundedDisplacement = Math.pow(Math.E, -dampingRatio * undampedFrequency * deltaT)
                    * (cosCoeff * dampedCos + sinCoeff * dampedSin);
            currentPosition = roundedDisplacement;
            currentVelocity = -undampedFrequency * currentPosition * dampingRatio +
                    Math.pow(Math.E, -dampingRatio * undampedFrequency * deltaT) *
                            (-dampedFrequency * cosCoeff * dampedSin
                                    + dampedFrequency * sinCoeff * dampedCos);
        }
        // tempResult is shared and is overwritten on every call.
        roundedDisplacement = finalPosition + currentPosition;
        tempResult.value = (float) roundedDisplacement;
        tempResult.velocity = (float) currentVelocity;
        return tempResult;
    }

}
