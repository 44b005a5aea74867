/*
 * Generates a class at run time that reads, writes and creates instances of one target class, then
 * defines it through a ClassDefiner. The constructor fixes the target's dotted and slash-separated
 * names and the generated class's name. registerStaticMethods and registerClasses fill a table of
 * one-argument static converters keyed by return type. createAccessorClass then emits each method
 * through a MethodWriter, using emitIntLoad, emitMemberAccess and the two catch-block emitters as
 * shared pieces. Converters and exceptionClass are read during emission, so they must be set
 * before createAccessorClass is called.
 */
package app.codegen;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import app.strings.StringHelper;
import bytecode.visitor.ClassBuilder;
import bytecode.visitor.Label;
import bytecode.visitor.MethodWriter;
import bytecode.visitor.TypeInfo;
import decoding.NumberDecoder;
import decoding.StringDecoderB;
import decoding.StringDecoderE;
import tables.StringTableGA;
import texttables.StringDecoder;
import texttables.StringTableA;
import texttables.StringTableG;
import texttables.StringTableJ;
import texttables.StringTableM;

/**
 * One instance serves one target class; the fields below are read by createAccessorClass and the
 * emit helpers while they write bytecode.
 */
public class AccessorGenerator {
    /**
     * Internal name of EditResult, used as the generated class's superclass and as the owner of
     * the invokespecial call in its first method; stays null if the lookup in the static
     * initializer throws CodegenException.
     */
    public static String helperClassName;

    public final Class<?> targetClass;
    /**
     * Member order fixes the int index the generated methods use: members[i] answers to index i.
     * The array reference is stored as given, so later changes to it by the caller are seen here.
     */
    public final MemberInfo[] members;
    /**
     * Receives the generated name and bytes at the end of createAccessorClass; its result is what
     * that method returns.
     */
    public final ClassDefiner classDefiner;
    /**
     * Maps a type to a public static, non-void method taking one Object and returning that type;
     * emitMemberAccess calls it to convert the incoming value before storing. A later registration
     * with the same return type replaces the earlier one.
     */
    public final HashMap<Class<?>, Method> staticMethodsByReturnType = new HashMap<>();
    /**
     * Class of the exception the generated methods build and throw when no member matches; set it
     * to null to make them return instead, with null from the readers.
     */
    public Class<? extends Exception> exceptionClass = NoSuchFieldException.class;

    public final String targetName;
    public final String generatedName;
    public final String generatedPath;
    public final String targetPath;

    static {
        // Runs once when the class loads; a CodegenException leaves helperClassName null, and that
        // null then flows into the class header and the delegate call.
        try {
            helperClassName = TypeInfo.internalName(EditResult.class);
        } catch (CodegenException ignored) {
        }
    }

    /**
     * Only derives names here; no bytecode is written until createAccessorClass runs.
     */
    public AccessorGenerator(Class<?> targetClass, MemberInfo[] members, ClassDefiner classDefiner) {
        this.targetClass = targetClass;
        this.members = members;
        this.classDefiner = classDefiner;

        this.targetName = targetClass.getName();

        int seed = StringDecoderE.seed();
        String generatedName;
        // If targetName starts with the first decoded string, decoded text is added both before
        // and after it; otherwise only a decoded suffix is appended.
        if (targetName.startsWith(StringDecoderE.decode(1, seed * 2 % seed != 0 ? StringHelper.transform("", 100) : ""))) {
            seed = StringDecoderE.seed();
            String prefix = StringDecoderE.decode(2, seed * 2 % seed != 0 ? StringHelper.transform("", 26) : "");
            seed = StringDecoderE.seed();
            generatedName = prefix + targetName + StringDecoderE.decode(4, seed * 2 % seed != 0 ? StringDecoderB.decode("", 90, 41) : "");
        } else {
            seed = StringDecoderE.seed();
            generatedName = targetName.concat(StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringDecoderB.decode("", 45, 86) : ""));
        }
        this.generatedName = generatedName;
        // Slash form for the class header, so a name like x.y.Z becomes x/y/Z.
        this.generatedPath = this.generatedName.replace('.', '/');

        // Same conversion for the target, used as owner in every CHECKCAST, field and method
        // instruction.
        this.targetPath = targetName.replace('.', '/');
    }

    /**
     * Scans cls.getMethods(), so only public methods, inherited ones included, are candidates; a
     * null class is ignored.
     */
    public void registerStaticMethods(Class<?> cls) {
        if (cls == null) {
            return;
        }
        try {
            Method[] methods = cls.getMethods();
            for (Method method : methods) {
                if ((method.getModifiers() & Modifier.STATIC) != 0) {
                    Class<?>[] paramTypes = method.getParameterTypes();
                    // Exactly one parameter of type Object qualifies, matching emitMemberAccess,
                    // which passes the raw value from local 3 to the call.
                    if (paramTypes.length == 1 && paramTypes[0].equals(Object.class)) {
                        Class<?> returnType = method.getReturnType();
                        // Void methods are skipped since they leave no value for the field store.
                        if (!returnType.equals(Void.TYPE)) {
                            // With two qualifying methods of the same return type, whichever
                            // getMethods lists last wins.
                            staticMethodsByReturnType.put(returnType, method);
                        }
                    }
                }
            }
        } catch (CodegenException ignored) {
        }
    }

    /**
     * Hands each class to registerStaticMethods in iteration order, so later classes override
     * earlier ones for the same return type; a null iterable is ignored, and null elements are
     * ignored inside registerStaticMethods.
     */
    public void registerClasses(Iterable<Class<?>> classes) {
        if (classes == null) {
            return;
        }
        try {
            for (Class<?> cls : classes) {
                registerStaticMethods(cls);
            }
        } catch (CodegenException ignored) {
        }
    }

    /**
     * Builds the whole class in one pass and defines it; a CodegenException returns null, so
     * callers must check the result. The emitted methods treat local 1 as the target object, local
     * 2 as the int index or the key, and local 3 as the value to write.
     */
    public Class<?> createAccessorClass() {
        try {
            ClassBuilder cw = new ClassBuilder(1);

            // More than 10 members drops the two key-based methods: 10 members get both index and
            // key access, 11 get index access only.
            final boolean useProxyPattern = members.length > 10;

            int seed = StringTableM.seed();
            String signaturePrefix = StringTableM.decode(62, 1, seed * 2 % seed == 0 ? "" : StringTableGA.decode(95, ""));
            seed = StringTableM.seed();
            String signature = signaturePrefix + targetPath + StringTableM.decode(125, 4, seed * 2 % seed != 0 ? StringHelper.transform("", 79) : "");
            // Access flags 33 (public plus super), format number 50, named generatedPath,
            // extending helperClassName with no interfaces; the signature wraps targetPath in
            // decoded text.
            cw.visit(50, 33, generatedPath, signature, helperClassName, null);

            // delegates to the superclass through invokespecial
            seed = StringTableM.seed();
            String superCallName = StringTableM.decode(83, 5, seed * 5 % seed != 0 ? NumberDecoder.decode("", 37) : "");
            seed = StringTableM.seed();
            MethodWriter superCall = cw.visitMethod(1, superCallName, StringTableM.decode(47, 2, seed * 2 % seed == 0 ? "" : StringHelper.transform("", 5)), null, null);
            superCall.visitCode();
            // ALOAD 0 pushes this; the INVOKESPECIAL that follows binds the call to
            // helperClassName's method without virtual dispatch, and RETURN ends it with max stack
            // and locals of 1.
            superCall.visitVarInsn(25, 0);
            seed = StringTableM.seed();
            String superTargetName = StringTableM.decode(108, 1, seed * 5 % seed != 0 ? StringTableM.decode(60, 3, "") : "");
            seed = StringTableM.seed();
            superCall.visitMethodInsn(183, helperClassName, superTargetName, StringTableM.decode(44, 3, seed * 5 % seed == 0 ? "" : StringHelper.transform("", 21)), false);
            superCall.visitInsn(177);
            superCall.visitMaxs(1, 1);
            superCall.visitEnd();

            // writes the member selected by an int index
            seed = StringTableM.seed();
            String indexSetterName = StringTableM.decode(55, 3, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 83, 33));
            seed = StringTableM.seed();
            MethodWriter indexSetter = cw.visitMethod(1, indexSetterName, StringTableM.decode(61, 1, seed * 3 % seed != 0 ? StringTableA.decode(52, 30, "") : ""), null, null);
            indexSetter.visitCode();

            // With no members the body is only the no-match tail emitted below.
            if (members.length != 0) {
                // Above 14 members a TABLESWITCH on the index jumps straight to case i; at 14 or
                // fewer a chain of comparisons is emitted instead. Example: 20 members give cases
                // 0 to 19, and any other index lands on defaultLabel.
                if (members.length > 14) {
                    indexSetter.visitVarInsn(21, 2);
                    Label[] indexLabels = BytecodeStaticHelper.newLabels(members.length);
                    Label defaultLabel = new Label();
                    indexSetter.visitTableSwitchInsn(0, (indexLabels.length - 1), defaultLabel, indexLabels);
                    int labelIdx = 0;
                    for (MemberInfo mi : members) {
                        Label label = indexLabels[labelIdx++];
                        indexSetter.visitLabel(label);
                        // A member whose isVoid() is false gets a bare RETURN, so writing it by
                        // index does nothing; otherwise emitMemberAccess emits the store and its
                        // own RETURN.
                        if (!mi.isVoid()) {
                            indexSetter.visitInsn(177);
                        } else {
                            emitMemberAccess(indexSetter, mi);
                        }
                    }
                    // Out-of-range indexes fall through here to the no-match code emitted after
                    // this block.
                    indexSetter.visitLabel(defaultLabel);
                } else {
                    Label[] indexLabels = BytecodeStaticHelper.newLabels(members.length);
                    int labelIdx = 0;
                    for (MemberInfo mi : members) {
                        // Each test skips to this member's label when the index differs; on a
                        // match emitMemberAccess stores and returns, so control does not reach the
                        // next test. Example: index 2 of 3 members fails tests 0 and 1, then
                        // writes members[2].
                        emitIntLoad(indexSetter, 2, labelIdx, indexLabels[labelIdx]);
                        emitMemberAccess(indexSetter, mi);
                        indexSetter.visitLabel(indexLabels[labelIdx]);
                        // Records a stack map frame at the label, since it is a jump target.
                        indexSetter.visitFrame(3, 0, null, 0, null);
                        labelIdx++;
                    }
                }
            }

            // After every test fails, either the configured exception is thrown, built with the
            // index from local 2, or the method just returns.
            if (exceptionClass != null) {
                emitCatchBlock(indexSetter, exceptionClass);
            } else {
                indexSetter.visitInsn(177);
            }
            indexSetter.visitMaxs(0, 0);
            indexSetter.visitEnd();

            // reads the member selected by an int index
            seed = StringTableM.seed();
            String indexGetterName = StringTableM.decode(64, 3, seed * 5 % seed != 0 ? StringTableA.decode(20, 51, "") : "");
            seed = StringTableM.seed();
            MethodWriter indexGetter = cw.visitMethod(1, indexGetterName, StringTableM.decode(68, 3, seed * 5 % seed != 0 ? StringTableJ.decode("", 125, 60) : ""), null, null);
            indexGetter.visitCode();

            if (members.length != 0) {
                if (members.length <= 14) {
                    Label[] indexLabels = BytecodeStaticHelper.newLabels(members.length);
                    int labelIdx = 0;
                    for (MemberInfo mi : members) {
                        // Same compare-and-skip chain as the writer; on a match the member's value
                        // is read and returned.
                        emitIntLoad(indexGetter, 2, labelIdx, indexLabels[labelIdx]);

                        // ALOAD 1 and CHECKCAST give a target-typed reference for the field or
                        // getter access.
                        indexGetter.visitVarInsn(25, 1);
                        indexGetter.visitTypeInsn(192, targetPath);

                        TypeInfo ti = TypeInfo.of(mi.getType());

                        // GETFIELD is used when the member is public or has no getter; otherwise
                        // the getter is called with INVOKEVIRTUAL and its own descriptor. A
                        // non-public member without a getter therefore still reads the field
                        // directly.
                        if (mi.isPublic() || mi.getter == null) {
                            indexGetter.visitFieldInsn(180, targetPath, mi.getName(), ti.getDescriptor());
                        } else {
                            if (mi.getter == null) {
                                throw new RuntimeException(StringTableM.decode(48, 1, (seed = StringTableM.seed()) * 3 % seed == 0 ? "" : NumberDecoder.decode("", 124))
                                        + mi.getName()
                                        + StringTableM.decode(69, 1, (seed = StringTableM.seed()) * 2 % seed == 0 ? "" : NumberDecoder.decode("", 3))
                                        + targetName);
                            }
                            String getterDesc = TypeInfo.descriptorOf(mi.getter);
                            indexGetter.visitMethodInsn(182, targetPath, mi.getter.getName(), getterDesc, false);
                        }

                        // Boxing is picked from the member's TypeInfo before ARETURN, which
                        // returns a reference.
                        BytecodeStaticHelper.emitBoxing(indexGetter, ti);

                        indexGetter.visitInsn(176);
                        indexGetter.visitLabel(indexLabels[labelIdx]);
                        indexGetter.visitFrame(3, 0, null, 0, null);
                        labelIdx++;
                    }
                } else {
                    // ILOAD 2 feeds the TABLESWITCH; cases run from 0 to members.length - 1 in
                    // member order.
                    indexGetter.visitVarInsn(21, 2);
                    Label[] indexLabels = BytecodeStaticHelper.newLabels(members.length);
                    Label defaultLabel = new Label();
                    indexGetter.visitTableSwitchInsn(0, (indexLabels.length - 1), defaultLabel, indexLabels);
                    int labelIdx = 0;
                    for (MemberInfo mi : members) {
                        Label label = indexLabels[labelIdx++];
                        indexGetter.visitLabel(label);
                        indexGetter.visitFrame(3, 0, null, 0, null);
                        // A member whose isGated() is false returns null (ACONST_NULL, ARETURN)
                        // without touching the target; the others are read as in the small-count
                        // path.
                        if (!mi.isGated()) {
                            indexGetter.visitInsn(1);
                            indexGetter.visitInsn(176);
                        } else {
                            indexGetter.visitVarInsn(25, 1);
                            indexGetter.visitTypeInsn(192, targetPath);

                            TypeInfo ti = TypeInfo.of(mi.getType());

                            if (mi.isPublic() || mi.getter == null) {
                                indexGetter.visitFieldInsn(180, targetPath, mi.getName(), ti.getDescriptor());
                            } else {
                                String getterDesc = TypeInfo.descriptorOf(mi.getter);
                                indexGetter.visitMethodInsn(182, targetPath, mi.getter.getName(), getterDesc, false);
                            }

                            BytecodeStaticHelper.emitBoxing(indexGetter, ti);

                            indexGetter.visitInsn(176);
                        }
                    }
                    // Indexes outside the table land here and continue into the no-match tail.
                    indexGetter.visitLabel(defaultLabel);
                    indexGetter.visitFrame(3, 0, null, 0, null);
                }
            } else {
                // An empty member list still records a frame before the no-match tail.
                indexGetter.visitFrame(3, 0, null, 0, null);
            }

            // No match: throw the configured exception, or return null when exceptionClass is
            // null.
            if (exceptionClass != null) {
                emitCatchBlock(indexGetter, exceptionClass);
            } else {
                indexGetter.visitInsn(1);
                indexGetter.visitInsn(176);
            }
            indexGetter.visitMaxs(0, 0);
            indexGetter.visitEnd();

            // Key-based writer, emitted only for 10 or fewer members; it costs one comparison call
            // per member tried.
            if (!useProxyPattern) {
                // writes the member whose key matches
                seed = StringTableM.seed();
                String keySetterName = StringTableM.decode(3, 4, seed * 5 % seed == 0 ? "" : StringTableM.decode(82, 114, ""));
                seed = StringTableM.seed();
                MethodWriter keySetter = cw.visitMethod(1, keySetterName, StringTableM.decode(6, 3, seed * 5 % seed == 0 ? "" : StringHelper.transform("", 64)), null, null);
                keySetter.visitCode();
                Label[] indexLabels = BytecodeStaticHelper.newLabels(members.length);
                int labelIdx = 0;
                for (MemberInfo mi : members) {
                    // Calls the decoded virtual method on the key in local 2 with this member's
                    // key constant; IFEQ jumps past the member when the call yields 0, so a
                    // non-zero result means a match. The first matching member wins, so a
                    // duplicate key later in the array is not reached.
                    keySetter.visitVarInsn(25, 2);
                    keySetter.visitLdcInsn(mi.key);
                    seed = StringTableM.seed();
                    String compareOwner = StringTableM.decode(34, 2, seed * 3 % seed != 0 ? StringDecoder.decode("", 114, 85) : "");
                    seed = StringTableM.seed();
                    String compareName = StringTableM.decode(96, 3, seed * 3 % seed == 0 ? "" : StringTableG.decode(104, 111, ""));
                    seed = StringTableM.seed();
                    keySetter.visitMethodInsn(182, compareOwner, compareName, StringTableM.decode(11, 3, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 91, 4)), false);
                    keySetter.visitJumpInsn(153, indexLabels[labelIdx]);

                    // On a match the value in local 3 is stored and the method returns.
                    emitMemberAccess(keySetter, mi);

                    keySetter.visitLabel(indexLabels[labelIdx]);
                    keySetter.visitFrame(3, 0, null, 0, null);
                    labelIdx++;
                }

                // No key matched: emitCatchBlockAlt puts the key object, not an index, into the
                // exception.
                if (exceptionClass != null) {
                    emitCatchBlockAlt(keySetter, exceptionClass);
                } else {
                    keySetter.visitInsn(177);
                }
                keySetter.visitMaxs(0, 0);
                keySetter.visitEnd();
            }

            if (!useProxyPattern) {
                // reads the member whose key matches
                seed = StringTableM.seed();
                String keyGetterName = StringTableM.decode(47, 2, seed * 4 % seed == 0 ? "" : StringTableA.decode(67, 123, ""));
                seed = StringTableM.seed();
                MethodWriter keyGetter = cw.visitMethod(1, keyGetterName, StringTableM.decode(51, 5, seed * 5 % seed != 0 ? NumberDecoder.decode("", 19) : ""), null, null);
                keyGetter.visitCode();
                Label[] indexLabels = BytecodeStaticHelper.newLabels(members.length);
                int labelIdx = 0;
                for (MemberInfo mi : members) {
                    // Same key comparison as the writer; on a match the member is read, boxed and
                    // returned.
                    keyGetter.visitVarInsn(25, 2);
                    keyGetter.visitLdcInsn(mi.key);
                    seed = StringTableM.seed();
                    String compareOwner = StringTableM.decode(85, 4, seed * 4 % seed == 0 ? "" : StringTableGA.decode(7, ""));
                    seed = StringTableM.seed();
                    String compareName = StringTableM.decode(96, 5, seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 9, 47));
                    seed = StringTableM.seed();
                    keyGetter.visitMethodInsn(182, compareOwner, compareName, StringTableM.decode(89, 4, seed * 3 % seed != 0 ? StringHelper.transform("", 117) : ""), false);
                    keyGetter.visitJumpInsn(153, indexLabels[labelIdx]);

                    keyGetter.visitVarInsn(25, 1);
                    keyGetter.visitTypeInsn(192, targetPath);

                    TypeInfo ti = TypeInfo.of(mi.getType());

                    // GETFIELD for public members or members without a getter, else the getter,
                    // exactly as in the index reader.
                    if (mi.isPublic() || mi.getter == null) {
                        keyGetter.visitFieldInsn(180, targetPath, mi.getName(), ti.getDescriptor());
                    } else {
                        String getterDesc = TypeInfo.descriptorOf(mi.getter);
                        keyGetter.visitMethodInsn(182, targetPath, mi.getter.getName(), getterDesc, false);
                    }

                    BytecodeStaticHelper.emitBoxing(keyGetter, ti);

                    keyGetter.visitInsn(176);
                    keyGetter.visitLabel(indexLabels[labelIdx]);
                    keyGetter.visitFrame(3, 0, null, 0, null);
                    labelIdx++;
                }

                if (exceptionClass != null) {
                    emitCatchBlockAlt(keyGetter, exceptionClass);
                } else {
                    // Without an exception class, an unmatched key reads as null.
                    keyGetter.visitInsn(1);
                    keyGetter.visitInsn(176);
                }
                keyGetter.visitMaxs(0, 0);
                keyGetter.visitEnd();
            }

            // creates a new instance of the target class
            seed = StringTableM.seed();
            String factoryName = StringTableM.decode(124, 2, seed * 4 % seed == 0 ? "" : StringHelper.transform("", 86));
            seed = StringTableM.seed();
            MethodWriter factory = cw.visitMethod(1, factoryName, StringTableM.decode(78, 5, seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 14, 109)), null, null);
            factory.visitCode();
            // NEW then DUP: the INVOKESPECIAL consumes one copy of the new reference, leaving the
            // other for ARETURN; max stack 2, locals 1.
            factory.visitTypeInsn(187, targetPath);
            factory.visitInsn(89);
            seed = StringTableM.seed();
            String targetInitName = StringTableM.decode(79, 5, seed * 5 % seed == 0 ? "" : StringTableA.decode(117, 101, ""));
            seed = StringTableM.seed();
            factory.visitMethodInsn(183, targetPath, targetInitName, StringTableM.decode(125, 4, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 52, 17)), false);
            factory.visitInsn(176);
            factory.visitMaxs(2, 1);
            factory.visitEnd();

            cw.visitEnd();

            // The bytes are defined under the dotted generatedName, and the Class from
            // classDefiner is returned as is.
            byte[] result = cw.toByteArray();
            return classDefiner.defineClass(generatedName, result);
        } catch (CodegenException e) {
            return null;
        }
    }

    // jumps to label when the int in varIndex differs from value
    public final void emitIntLoad(MethodWriter mv, int varIndex, int value, Label label) {
        // ILOAD reads the int local; zero is tested with IFNE alone, so no constant needs to be
        // pushed.
        try {
            mv.visitVarInsn(21, varIndex);
            if (value == 0) {
                mv.visitJumpInsn(154, label);
                return;
            }
            // Values 1 to 5 use ICONST_1 to ICONST_5 and 6 upward use BIPUSH; callers only pass
            // indexes 0 to 13, well inside BIPUSH's signed-byte operand.
            if (value == 1) {
                mv.visitInsn(4);
            } else if (value == 2) {
                mv.visitInsn(5);
            } else if (value == 3) {
                mv.visitInsn(6);
            } else if (value == 4) {
                mv.visitInsn(7);
            } else if (value == 5) {
                mv.visitInsn(8);
            } else if (value >= 6) {
                mv.visitIntInsn(16, value);
            } else {
                int seed = StringTableG.seed();
                throw new RuntimeException(StringTableG.decode(20, 3, seed * 5 % seed != 0 ? StringDecoderE.decode(117, "") : ""));
            }
            // IF_ICMPNE jumps to label when the index and the pushed constant differ, and falls
            // through on equality.
            mv.visitJumpInsn(160, label);
        } catch (CodegenException ignored) {
        }
    }

    /**
     * Emits the store of local 3 into one member of the target in local 1, ending with RETURN; the
     * index and key writers both use it. The value is converted to the member's type first, by the
     * first path that applies: a registered static converter, the boxed path, a plain CHECKCAST
     * for non-String types, or the String path.
     */
    public final void emitMemberAccess(MethodWriter mv, MemberInfo mi) {
        try {
            // Target and raw value are pushed first; the converter and plain CHECKCAST paths then
            // work on the value in place.
            mv.visitVarInsn(25, 1);
            mv.visitTypeInsn(192, targetPath);
            mv.visitVarInsn(25, 3);
            TypeInfo ti = TypeInfo.of(mi.getType());
            Class<?> clazz = mi.getType();

            String ownerPath = TypeInfo.internalName(clazz);
            // A registered converter takes priority over every other path, even for boxed or
            // String members. Example: after registering a class with a public static T
            // of(Object), a member of type T is set to of(value).
            Method method = staticMethodsByReturnType.get(clazz);
            if (method != null) {
                String valueCreatorOwner = TypeInfo.internalName(method.getDeclaringClass());
                String valueCreatorDesc = TypeInfo.descriptorOf(method);
                mv.visitMethodInsn(184, valueCreatorOwner, method.getName(), valueCreatorDesc, false);
            } else if (mi.isBoxed()) {
                Label jmp = new Label();
                mv.visitJumpInsn(198, jmp);
                mv.visitVarInsn(25, 3);
                int seed = StringHelper.randomOneToSeventyFive();
                String convertOwner = StringHelper.transform(seed * 3 % seed != 0 ? StringTableM.decode(99, 122, "") : "", 4);
                seed = StringHelper.randomOneToSeventyFive();
                String convertName = StringHelper.transform(seed * 2 % seed == 0 ? "" : StringTableG.decode(104, 64, ""), 2);
                seed = StringHelper.randomOneToSeventyFive();
                mv.visitMethodInsn(182, convertOwner, convertName, StringHelper.transform(seed * 5 % seed != 0 ? StringTableG.decode(79, 81, "") : "", 5), false);
                seed = StringHelper.randomOneToSeventyFive();
                String valueOfName = StringHelper.transform(seed * 5 % seed != 0 ? StringTableG.decode(5, 104, "") : "", 2);
                seed = StringHelper.randomOneToSeventyFive();
                // The descriptor is completed with ownerPath, tying the static call to the
                // member's own class.
                mv.visitMethodInsn(184, ownerPath, valueOfName, StringHelper.transform(seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 45, 20), 2) + ownerPath + "", false);
                mv.visitVarInsn(58, 3);
                mv.visitLabel(jmp);
                mv.visitFrame(3, 0, null, 0, null);
                mv.visitVarInsn(25, 1);
                mv.visitTypeInsn(192, targetPath);
                mv.visitVarInsn(25, 3);
                mv.visitTypeInsn(192, ownerPath);
            } else if (!clazz.equals(String.class)) {
                mv.visitTypeInsn(192, ownerPath);
            } else {
                // String members follow the boxed pattern with one virtual conversion call and no
                // static one; a null value passes through unchanged.
                Label jmp = new Label();
                mv.visitJumpInsn(198, jmp);
                mv.visitVarInsn(25, 3);
                int seed = StringHelper.randomOneToSeventyFive();
                String convertOwner = StringHelper.transform(seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 90), 3);
                seed = StringHelper.randomOneToSeventyFive();
                String convertName = StringHelper.transform(seed * 5 % seed != 0 ? StringDecoderE.decode(60, "") : "", 4);
                seed = StringHelper.randomOneToSeventyFive();
                mv.visitMethodInsn(182, convertOwner, convertName, StringHelper.transform(seed * 4 % seed != 0 ? StringDecoder.decode("", 94, 122) : "", 5), false);
                mv.visitVarInsn(58, 3);
                mv.visitLabel(jmp);
                mv.visitFrame(3, 0, null, 0, null);
                mv.visitVarInsn(25, 1);
                mv.visitTypeInsn(192, targetPath);
                mv.visitVarInsn(25, 3);
                mv.visitTypeInsn(192, ownerPath);
            }

            // PUTFIELD when the member is public or has no setter, else INVOKEVIRTUAL on the
            // setter with its own descriptor; so a non-public member without a setter is written
            // directly.
            if (mi.isPublic() || mi.setter == null) {
                mv.visitFieldInsn(181, targetPath, mi.getName(), ti.getDescriptor());
            } else {
                String setterDesc = TypeInfo.descriptorOf(mi.setter);
                mv.visitMethodInsn(182, targetPath, mi.setter.getName(), setterDesc, false);
            }

            // RETURN closes the matched branch, so the callers' following labels are reached only
            // by jumps.
            mv.visitInsn(177);
        } catch (CodegenException ignored) {
        }
    }

    /**
     * Emits the no-match tail of the index methods: NEW and DUP on exClazz, then a constant that
     * includes targetName, the int index from local 2, a static call and a virtual call, then
     * INVOKESPECIAL and ATHROW. The constant is fixed when the class is generated, so the target
     * name is built into the bytecode.
     */
    public final void emitCatchBlock(MethodWriter mv, Class<?> exClazz) {
        try {
            String exPath = TypeInfo.internalName(exClazz);
            mv.visitTypeInsn(187, exPath);
            mv.visitInsn(89);
            int seed = StringDecoder.seed();
            String messagePrefix = StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringHelper.transform("", 76), 106, 1);
            seed = StringDecoder.seed();
            mv.visitLdcInsn(messagePrefix + targetName + StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringTableA.decode(72, 54, ""), 98, 3));
            // ILOAD 2 reads the index as an int, which is why this variant serves only the index
            // methods.
            mv.visitVarInsn(21, 2);
            seed = StringDecoder.seed();
            String staticOwner = StringDecoder.decode(seed * 3 % seed != 0 ? NumberDecoder.decode("", 116) : "", 71, 5);
            seed = StringDecoder.seed();
            String staticName = StringDecoder.decode(seed * 5 % seed != 0 ? StringTableG.decode(11, 83, "") : "", 114, 3);
            seed = StringDecoder.seed();
            mv.visitMethodInsn(184, staticOwner, staticName, StringDecoder.decode(seed * 3 % seed != 0 ? StringTableGA.decode(67, "") : "", 86, 4), false);
            seed = StringDecoder.seed();
            String virtualOwner = StringDecoder.decode(seed * 3 % seed != 0 ? NumberDecoder.decode("", 99) : "", 19, 5);
            seed = StringDecoder.seed();
            String virtualName = StringDecoder.decode(seed * 5 % seed != 0 ? StringTableA.decode(91, 14, "") : "", 15, 4);
            seed = StringDecoder.seed();
            mv.visitMethodInsn(182, virtualOwner, virtualName, StringDecoder.decode(seed * 2 % seed != 0 ? StringTableA.decode(113, 32, "") : "", 78, 5), false);
            seed = StringDecoder.seed();
            String exceptionInitName = StringDecoder.decode(seed * 2 % seed != 0 ? NumberDecoder.decode("", 89) : "", 9, 1);
            seed = StringDecoder.seed();
            mv.visitMethodInsn(183, exPath, exceptionInitName, StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 39, 95), 52, 5), false);
            // ATHROW ends the path; no RETURN follows it.
            mv.visitInsn(191);
        } catch (CodegenException ignored) {
        }
    }

    /**
     * Variant for the key methods: the same shape, except that local 2 is loaded as an object and
     * only one virtual call comes before the exception's INVOKESPECIAL.
     */
    public final void emitCatchBlockAlt(MethodWriter mv, Class<?> exClazz) {
        try {
            String exPath = TypeInfo.internalName(exClazz);
            mv.visitTypeInsn(187, exPath);
            mv.visitInsn(89);
            int seed = StringTableG.seed();
            String messagePrefix = StringTableG.decode(126, 1, seed * 4 % seed == 0 ? "" : StringDecoderE.decode(96, ""));
            seed = StringTableG.seed();
            mv.visitLdcInsn(messagePrefix + targetName + StringTableG.decode(12, 5, seed * 4 % seed == 0 ? "" : StringTableJ.decode("", 110, 113)));
            // ALOAD 2 loads the key object, matching the key methods, which use local 2 as the
            // receiver of their comparison call.
            mv.visitVarInsn(25, 2);
            seed = StringTableG.seed();
            String virtualOwner = StringTableG.decode(40, 3, seed * 4 % seed == 0 ? "" : StringTableA.decode(126, 32, ""));
            seed = StringTableG.seed();
            String virtualName = StringTableG.decode(73, 1, seed * 2 % seed != 0 ? StringTableJ.decode("", 74, 34) : "");
            seed = StringTableG.seed();
            mv.visitMethodInsn(182, virtualOwner, virtualName, StringTableG.decode(44, 4, seed * 5 % seed == 0 ? "" : StringDecoderE.decode(53, "")), false);
            seed = StringTableG.seed();
            String exceptionInitName = StringTableG.decode(41, 4, seed * 4 % seed != 0 ? NumberDecoder.decode("", 112) : "");
            seed = StringTableG.seed();
            mv.visitMethodInsn(183, exPath, exceptionInitName, StringTableG.decode(117, 4, seed * 2 % seed != 0 ? StringDecoder.decode("", 29, 117) : ""), false);
            // ATHROW ends this path as well, so the key methods need no RETURN after it.
            mv.visitInsn(191);
        } catch (CodegenException ignored) {
        }
    }
}
