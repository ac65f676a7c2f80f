/* Escalas de calificacion (ventana abierta desde el alta de actividades). */

/* Titulo de la escala: no vacio ni repetido entre las demas escalas. */
function tituloEscalaValido(titulos) {
	var titulo = $.trim($('#tituloEscalaCalificacion').val());
	if (titulo == '') {
		alert('Ingrese el t\u00edtulo de la escala');
		return false;
	}
	if ($.inArray(titulo, titulos) >= 0) {
		alert('Ya existe una escala con el t\u00edtulo ' + titulo);
		return false;
	}
	return true;
}

/* Agrega un valor vacio a la escala (la pagina guarda la escala y vuelve con un valor mas). */
function agregarEscalaCalificacion(titulos) {
	if (!tituloEscalaValido(titulos))
		return;
	var formulario = document.getElementById('nuevaEscCalif');
	formulario.botonPress.value = 'Agregar';
	formulario.submit();
}

/* Quita el valor de la posicion dada. */
function eliminarValorDeCalificacion(idEscala, indice, titulos) {
	var formulario = document.getElementById('nuevaEscCalif');
	formulario.botonPress.value = 'Eliminar';
	formulario.indiceElim.value = indice;
	formulario.submit();
}

var escalaValida = false;

/* Titulo y al menos dos valores. */
function controlVerificarEscalaCalificacion(titulos) {
	escalaValida = false;
	if (!tituloEscalaValido(titulos))
		return false;
	var valores = $('#nuevaEscCalif [name=valoresCalificacion]').filter(function() { return $.trim(this.value) != ''; });
	if (valores.length < 2) {
		alert('La escala debe tener al menos dos valores');
		return false;
	}
	escalaValida = true;
	return true;
}

/* Guarda la escala por AJAX y pone la nueva lista de escalas en la actividad que abrio la ventana. */
function controlNuevaEscalaCalificacion(pagina) {
	if (window.event)
		window.event.preventDefault();
	if (!escalaValida)
		return false;
	$.post(pagina, $('#nuevaEscCalif').serialize(), function(html) {
		if (window.opener && window.opener.$('#valoresEscala').length) {
			window.opener.$('#valoresEscala').replaceWith(html);
			window.close();
		} else
			window.location.reload();
	});
	return false;
}
