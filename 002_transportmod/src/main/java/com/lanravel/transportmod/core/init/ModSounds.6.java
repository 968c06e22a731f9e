package com.lanravel.transportmod.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// Registers the sound events for the old and modern tram models through the shared SOUNDS register.
public class ModSounds
{
    /**
     * SOUNDS must stay above every field that calls SOUNDS.register. Static initializers run in
     * textual order, so a register call placed before this line would see null and throw a
     * NullPointerException during class loading. The namespace here must match the namespace in
     * every ResourceLocation below, or an event ends up keyed under one name while carrying
     * another.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "transportmod");

    /* ================= OLD TRAM ================= */

    // ---------- OLD TRAM DECELERATION ----------

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC1 =
        SOUNDS.register("old_tram_dec1", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec1")));

    /**
     * The string given to register and the path in the ResourceLocation must be identical. The
     * register call sets the registry key, while the location inside the supplier is what the
     * created event reports as its own. If the two drift apart, lookups by key and playback by the
     * event's location point at different names.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC2 =
        SOUNDS.register("old_tram_dec2", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec2")));

    /**
     * The supplier only runs when the register is processed during registration, not when this
     * class loads. Calling get() on any of these fields before that point throws because the
     * object is not yet bound.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC3 =
        SOUNDS.register("old_tram_dec3", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec3")));

    /**
     * Registry paths may only contain lowercase letters, digits and a few separators. A name with
     * an uppercase letter or a space makes the ResourceLocation constructor throw when the
     * supplier runs.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC4 =
        SOUNDS.register("old_tram_dec4", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec4")));

    /**
     * Reusing a name already passed to SOUNDS.register makes the register throw at the duplicate
     * call, even if the field name differs.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC5 =
        SOUNDS.register("old_tram_dec5", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec5")));

    /**
     * The Java field name is free to change without effect at runtime. Only the string names are
     * seen by the game, so renaming one of them changes the key that sound definitions and
     * commands refer to.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC6 =
        SOUNDS.register("old_tram_dec6", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec6")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC7 =
        SOUNDS.register("old_tram_dec7", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec7")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC8 =
        SOUNDS.register("old_tram_dec8", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec8")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC9 =
        SOUNDS.register("old_tram_dec9", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec9")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC10 =
        SOUNDS.register("old_tram_dec10", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec10")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC11 =
        SOUNDS.register("old_tram_dec11", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec11")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC12 =
        SOUNDS.register("old_tram_dec12", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec12")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC13 =
        SOUNDS.register("old_tram_dec13", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec13")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC14 =
        SOUNDS.register("old_tram_dec14", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec14")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC15 =
        SOUNDS.register("old_tram_dec15", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec15")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC16 =
        SOUNDS.register("old_tram_dec16", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec16")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC17 =
        SOUNDS.register("old_tram_dec17", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec17")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC18 =
        SOUNDS.register("old_tram_dec18", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec18")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC19 =
        SOUNDS.register("old_tram_dec19", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec19")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC20 =
        SOUNDS.register("old_tram_dec20", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec20")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC21 =
        SOUNDS.register("old_tram_dec21", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec21")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC22 =
        SOUNDS.register("old_tram_dec22", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec22")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC23 =
        SOUNDS.register("old_tram_dec23", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec23")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC24 =
        SOUNDS.register("old_tram_dec24", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec24")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC25 =
        SOUNDS.register("old_tram_dec25", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec25")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC26 =
        SOUNDS.register("old_tram_dec26", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec26")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC27 =
        SOUNDS.register("old_tram_dec27", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec27")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC28 =
        SOUNDS.register("old_tram_dec28", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec28")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC29 =
        SOUNDS.register("old_tram_dec29", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec29")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC30 =
        SOUNDS.register("old_tram_dec30", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec30")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC31 =
        SOUNDS.register("old_tram_dec31", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec31")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC32 =
        SOUNDS.register("old_tram_dec32", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec32")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC33 =
        SOUNDS.register("old_tram_dec33", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec33")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC34 =
        SOUNDS.register("old_tram_dec34", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec34")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC35 =
        SOUNDS.register("old_tram_dec35", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec35")));

    /**
     * The old deceleration set runs from dec1 to dec36, 36 entries with no dec0. The engine and
     * modern sets below start at 0 instead, so a name built from an index of 0 has no entry here.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_DEC36 =
        SOUNDS.register("old_tram_dec36", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_dec36")));


    /**
     * Bell and horn are single events outside the numbered sets.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_BELL =
        SOUNDS.register("old_tram_bell", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_bell")));
    
    public static final RegistryObject<SoundEvent> OLD_TRAM_HORN =
        SOUNDS.register("old_tram_horn", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_horn")));

    /**
     * The old engine set runs from engine0 to engine3, four entries.
     */
    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE0 =
        SOUNDS.register("old_tram_engine0", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine0")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE1 =
        SOUNDS.register("old_tram_engine1", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine1")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE2 =
        SOUNDS.register("old_tram_engine2", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine2")));

    public static final RegistryObject<SoundEvent> OLD_TRAM_ENGINE3 =
        SOUNDS.register("old_tram_engine3", () ->
            SoundEvent.m_262824_(
                new ResourceLocation("transportmod","old_tram_engine3")));

    /* ================= MODERN TRAM ================= */

    // ---------- MODERN TRAM ACCELERATION ----------

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC0 =
        SOUNDS.register("modern_tram_acc0", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc0")));

    /**
     * New entries can only be added while this class is initialised, before SOUNDS has been
     * processed for registration. A register call made after that point throws instead of adding
     * the sound.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC1 =
        SOUNDS.register("modern_tram_acc1", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc1")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC2 =
        SOUNDS.register("modern_tram_acc2", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc2")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC3 =
        SOUNDS.register("modern_tram_acc3", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc3")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC4 =
        SOUNDS.register("modern_tram_acc4", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc4")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC5 =
        SOUNDS.register("modern_tram_acc5", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc5")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC6 =
        SOUNDS.register("modern_tram_acc6", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc6")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC7 =
        SOUNDS.register("modern_tram_acc7", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc7")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC8 =
        SOUNDS.register("modern_tram_acc8", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc8")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC9 =
        SOUNDS.register("modern_tram_acc9", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc9")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC10 =
        SOUNDS.register("modern_tram_acc10", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc10")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC11 =
        SOUNDS.register("modern_tram_acc11", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc11")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC12 =
        SOUNDS.register("modern_tram_acc12", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc12")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC13 =
        SOUNDS.register("modern_tram_acc13", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc13")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC14 =
        SOUNDS.register("modern_tram_acc14", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc14")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC15 =
        SOUNDS.register("modern_tram_acc15", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc15")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC16 =
        SOUNDS.register("modern_tram_acc16", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc16")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC17 =
        SOUNDS.register("modern_tram_acc17", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc17")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC18 =
        SOUNDS.register("modern_tram_acc18", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc18")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC19 =
        SOUNDS.register("modern_tram_acc19", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc19")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC20 =
        SOUNDS.register("modern_tram_acc20", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc20")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC21 =
        SOUNDS.register("modern_tram_acc21", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc21")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC22 =
        SOUNDS.register("modern_tram_acc22", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc22")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC23 =
        SOUNDS.register("modern_tram_acc23", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc23")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC24 =
        SOUNDS.register("modern_tram_acc24", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc24")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC25 =
        SOUNDS.register("modern_tram_acc25", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc25")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC26 =
        SOUNDS.register("modern_tram_acc26", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc26")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC27 =
        SOUNDS.register("modern_tram_acc27", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc27")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC28 =
        SOUNDS.register("modern_tram_acc28", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc28")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC29 =
        SOUNDS.register("modern_tram_acc29", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc29")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC30 =
        SOUNDS.register("modern_tram_acc30", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc30")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC31 =
        SOUNDS.register("modern_tram_acc31", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc31")));

    /**
     * The modern acceleration set runs from acc0 to acc32, 33 entries, and starts at 0 unlike the
     * old deceleration set. A name built from an index above 32 has no matching event.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_ACC32 =
        SOUNDS.register("modern_tram_acc32", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_acc32")));

    // ---------- MODERN TRAM DECELERATION ----------

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC0 =
        SOUNDS.register("modern_tram_dec0", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec0")));

    /**
     * Each field holds a RegistryObject, not the SoundEvent itself. Callers must go through get()
     * once registration is done, and the same event instance is returned on every call.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC1 =
        SOUNDS.register("modern_tram_dec1", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec1")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC2 =
        SOUNDS.register("modern_tram_dec2", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec2")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC3 =
        SOUNDS.register("modern_tram_dec3", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec3")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC4 =
        SOUNDS.register("modern_tram_dec4", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec4")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC5 =
        SOUNDS.register("modern_tram_dec5", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec5")));

    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC6 =
        SOUNDS.register("modern_tram_dec6", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec6")));

    /**
     * The modern deceleration set runs from dec0 to dec7, eight entries, far fewer than the 33
     * acceleration steps. An index past 7 has no entry here even where the acceleration set has
     * one.
     */
    public static final RegistryObject<SoundEvent> MODERN_TRAM_DEC7 =
        SOUNDS.register("modern_tram_dec7", () ->
            SoundEvent.m_262824_(new ResourceLocation("transportmod","modern_tram_dec7")));
}
