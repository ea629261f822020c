#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs (classes onto the class path, res for
# aapt), makes R and target/resources.ap_ with aapt, then runs ButterKnife's processor over the classes
# that use @BindView/@BindViews/@OnClick and have no checked-in X_ViewBinding.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r $T/generated-sources/butterknife
RES=(-S src/main/res)
PKGS=(com.just.library com.pelvador.uilibs)
for aar in $T/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dest=$T/aar-x/$(basename "$aar" .aar)
  out=$T/classes
  [ "$scope" = test ] && out=$T/test-classes
  if [ ! -d "$dest" ]; then
    unzip -qo "$aar" -d "$dest"
    for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' || true
    done
  fi
  if [ "$scope" != test ] && [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then
    RES+=(-S "$dest/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)")
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK "${RES[@]}" "${ASSETS[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F $T/resources.ap_

# ButterKnife: only the files whose class has no checked-in binding beside it.
FILES=()
while IFS= read -r f; do
  [ -f "${f%.java}_ViewBinding.java" ] || FILES+=("$f")
done < <(grep -rlE '@(BindView|BindViews|OnClick)\b' src/main/java | sort)
rm -rf $T/generated-sources/butterknife/*
if [ ${#FILES[@]} -gt 0 ]; then
  CP=$(cat $T/classpath.txt)
  OPENS=()
  for p in tree code util api processing comp main model; do
    OPENS+=("-J--add-opens=jdk.compiler/com.sun.tools.javac.$p=ALL-UNNAMED")
  done
  javac "${OPENS[@]}" -proc:only -implicit:none -nowarn -encoding UTF-8 \
    -processor butterknife.compiler.ButterKnifeProcessor -processorpath "$(ls $T/processor/*.jar | tr '\n' :)" \
    -cp "$CP:$T/classes" -sourcepath src/main/java:stubs:$T/generated-sources/r \
    -s $T/generated-sources/butterknife "${FILES[@]}"
fi
