#!/bin/sh
# usage: served_versions.sh G:A [G:A...]  -> prints the versions the registry lists for each (via Maven metadata)
d=$(mktemp -d)
deps=""
for ga in "$@"; do g=${ga%%:*}; a=${ga#*:}
deps="$deps<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done
cat > $d/pom.xml <<X
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>v</artifactId><version>1</version><packaging>pom</packaging><dependencies>$deps</dependencies></project>
X
mvn -B -q -U -f $d/pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve >/dev/null 2>&1
M2=${M2:-$HOME/.m2/repository}
for ga in "$@"; do g=${ga%%:*}; a=${ga#*:}
f=$M2/$(echo $g | tr . /)/$a/maven-metadata-central.xml
printf '%s: ' "$ga"; [ -f "$f" ] && grep -o '<version>[^<]*</version>' $f | sed 's/<[^>]*>//g' | tr '\n' ' '; echo
done
rm -rf $d
